/*
 * Runs a flow of boolean results for a stamp record and reports its progress through the base view
 * model's result state. Before starting, it checks connectivity; when offline, it emits an error
 * mapped from an UnknownHostException and returns without collecting. Otherwise the wrapped flow
 * runs upstream on the IO dispatcher. Failures go to StampRecordErrorHandler, and
 * StampRecordLoadingStarter runs before collection. Completion emits Completed(true) or
 * Completed(false). Each boolean becomes a StampRecordEntity stamped with the two types and the
 * current time, then is emitted to vm.stampRecord.
 */
package com.media.hvfp.mall.local.vm

import org.almenex.hvfp.base.net.ApiResult
import com.media.hvfp.mall.entity.StampRecordEntity
import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class StampRecordFlowBody(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<Boolean>>,
    private val vm: LocalImageTextVM,
    private val localType: Int,
    private val businessType: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!NetworkStateMonitor.isConnected()) {
            val error = ErrorMapping.toResponseThrowable(UnknownHostException())
            // The offline message gets a colon and a random number from 1 to 1000 appended, for
            // example "msg:57".
            model.resultState.emit(UiState.Error(error.code, error.errMsg + ":" + (Random.nextInt(1000) + 1)))
            return
        }
        StampRecordFlowWrapper(flow)
            .flowOn(Dispatchers.IO)
            .catch(StampRecordErrorHandler(model))
            .onStart(StampRecordLoadingStarter(model))
            .onCompletion { cause ->
                // Logs the stack trace on failure, "null" otherwise
                Logger.d("cause", "${cause?.stackTraceToString()}")
                // cause is non-null only for a failure that gets past catch, or for cancellation.
                if (cause != null) model.resultState.emit(UiState.Completed(true))
                else model.resultState.emit(UiState.Completed(false))
            }.collectLatest { success ->
                val entity = StampRecordEntity(
                    localType,
                    businessType,
                    success,
                    System.currentTimeMillis()
                )
                // Under collectLatest, a new value cancels this block if the previous emit is
                // still suspended.
                vm.stampRecord.emit(entity)
            }
    }
}
