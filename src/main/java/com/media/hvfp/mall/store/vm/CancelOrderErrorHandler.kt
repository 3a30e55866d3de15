package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import app.error.ThrowableMapper
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class CancelOrderErrorHandler(private val vm: BaseViewModel) :
    suspend (FlowCollector<Boolean>, Throwable) -> Unit {

    /**
     * collector is never used, so nothing is emitted downstream; the flow then ends normally and
     * onCompletion sees no cause.
     */
    override suspend fun invoke(collector: FlowCollector<Boolean>, cause: Throwable) {
        cause.printStackTrace()
        val throwable = ThrowableMapper.toResponseThrowable(cause)
        Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
        // 401 responses produce no error state
        if (throwable.code != 401) {
            vm.resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
        }
    }
}
