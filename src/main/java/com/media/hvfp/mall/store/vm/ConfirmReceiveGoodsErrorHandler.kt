/*
 * Handles errors in the confirm-receive flow: it maps any throwable to a ResponseThrowable and
 * logs it as "code---message".
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ConfirmReceiveGoodsErrorHandler(private val model: BaseViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        e.printStackTrace()
        val throwable = ThrowableMapper.toResponseThrowable(e)
        Logger.d("exception", throwable.code.toString() + "---" + throwable.errMsg)
        // 401 is not reported as an error state
        if (401 != throwable.code) {
            // The error state carries the mapped code and message, not the original exception.
            model.resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
        }
    }
}
