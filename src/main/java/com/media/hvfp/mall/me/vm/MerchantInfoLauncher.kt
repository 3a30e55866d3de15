/*
 * Runs one merchant-info load: it checks connectivity first, then collects the mapped flow on IO,
 * publishing loading, completion and error states to model and entities to vm.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.SettingVM

import com.media.hvfp.mall.entity.MerchantInfoEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * The four helpers are built once per launcher and share model, so every state from one run lands
 * in the same resultState.
 */
internal class MerchantInfoLauncher(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<MerchantInfoEntity>>,
    private val vm: SettingVM,
) {
    private val errorHandler = MerchantInfoErrorHandler(model)
    private val startHandler = MerchantInfoStartHandler(model)
    private val completionHandler = MerchantInfoCompletionHandler(model)
    private val sink = MerchantInfoSink(vm)

    suspend fun run() {
        // Without a network connection, report an error state tagged with a random number in 1..1000
        if (!NetworkStateMonitor.isConnected()) {
            // Passing an UnknownHostException through the mapper gives the same code a failed
            // network lookup would.
            val error = ThrowableMapper.toResponseThrowable(UnknownHostException())
            model.resultState.emit(
                UiState.Error(
                    error.code,
                    error.errMsg + ":" + (Random.nextInt(1000) + 1),
                )
            )
            // Returning here skips onStart and onCompletion, so no Loading or Completed state is
            // sent offline.
            return
        }

        // Order matters: catch only sees upstream failures, and onCompletion sits below it, so it
        // receives a throwable only for failures or cancellation in onStart or in the sink.
        MerchantInfoMapFlow(flow)
            .flowOn(Dispatchers.IO)
            .catch { e -> errorHandler(this, e) }
            .onStart { startHandler(this) }
            .onCompletion { e -> completionHandler(this, e) }
            .collectLatest { sink(it) }
    }
}
