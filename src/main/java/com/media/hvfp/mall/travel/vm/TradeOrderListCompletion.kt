package com.media.hvfp.mall.travel.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class TradeOrderListCompletion(
    private val model: BaseViewModel,
) {
    suspend fun complete(cause: Throwable?) {
        // The logged text is the stack trace on failure and "null" otherwise.
        Logger.log("cause", cause?.let { it.stackTraceToString() }.toString())
        // Completed carries true only when a cause was present.
        model.resultState.emit(UiState.Completed(cause != null))
    }
}
