/*
 * Catches failures from goods comment flows: it prints and logs the error, maps it to a code and
 * message, and publishes it as an error UI state on the view model.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper as ExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger as LogUtil
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class GoodsCommentErrorHandler(
    private val viewModel: BaseViewModel
) {
    /**
     * Nothing is emitted to the collector, so a flow whose catch calls this completes with no
     * value after the error is handled.
     */
    suspend operator fun <T> invoke(collector: FlowCollector<T>, e: Throwable) {
        e.printStackTrace()
        val throwable = ExceptionHandler.toResponseThrowable(e)
        LogUtil.log("exception", "${throwable.code}---${throwable.errMsg}")
        // 401 errors are not reported to the UI state
        if (throwable.code != 401) {
            viewModel.resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
        }
    }
}
