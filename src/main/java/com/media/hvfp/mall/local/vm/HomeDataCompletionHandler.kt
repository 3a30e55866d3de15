package com.media.hvfp.mall.local.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class HomeDataCompletionHandler(
    private val model: BaseViewModel
) {
    suspend fun handle(cause: Throwable?) {
        // This logs the stack trace, or "null" without a cause.
        Logger.log("cause", "${cause?.stackTraceToString()}")
        model.resultState.emit(
            UiState.Completed(cause != null)
        )
    }
}
