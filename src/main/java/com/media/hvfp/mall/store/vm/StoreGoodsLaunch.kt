/*
 * Loads store goods for a screen. When offline it emits an error state and returns. Otherwise it
 * runs the wrapped request on IO, reports loading, error and completion through the
 * BaseViewModel's resultState, and forwards each item to GoodsDetailsVM.storeGoods.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class StoreGoodsLaunch(
    private val viewModel: BaseViewModel,
    private val flow: Flow<ApiResult<PageEntity<GoodsEntity>>>,
    private val vm: GoodsDetailsVM,
) {
    suspend fun run() {
        if (!NetworkStateMonitor.isConnected()) {
            ErrorMapping.toResponseThrowable(UnknownHostException()).apply {
                // nextInt(1000) yields 0–999, so the suffix runs 1–1000; a draw of 41 gives
                // "<errMsg>:42".
                viewModel.resultState.emit(value = UiState.Error(code, "$errMsg:${Random.nextInt(1000) + 1}"))
            }
            return
        }
        // flowOn moves only the upstream to Dispatchers.IO; catch, onStart, onCompletion and
        // collect run in the caller's context.
        StoreGoodsSource(flow)
            .flowOn(Dispatchers.IO)
            .catch {
                it.printStackTrace()
                ErrorMapping.toResponseThrowable(it).apply {
                    Logger.log("exception", "$code---$errMsg")
                    // A 401 is only logged, with no error state emitted.
                    if (code != 401) {
                        viewModel.resultState.emit(value = UiState.Error(code, errMsg))
                    }
                }
            }
            .onStart { viewModel.resultState.emit(value = UiState.Loading(true)) }
            .onCompletion {
                // logs the stack trace, or "null" when completed normally
                Logger.log("cause", "${it?.stackTraceToString()}")
                // Because catch sits upstream, errors it absorbs arrive here as null; a non-null
                // cause comes from the collect step or cancellation.
                if (it != null) {
                    // 异常
                    viewModel.resultState.emit(value = UiState.Completed(true))
                } else {
                    viewModel.resultState.emit(value = UiState.Completed(false))
                }
            }
            .collect { vm.storeGoods.emit(it) }
    }
}
