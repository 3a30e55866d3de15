package com.media.hvfp.mall.travel.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun storeGoodsListCompletionHandler(model: BaseViewModel, cause: Throwable?) {
    Logger.log("cause", cause?.stackTraceToString().toString())
    // cause is non-null on failure or cancellation, which gives Completed(true). A normal end gives
    // Completed(false).
    if (cause != null) {
        model.resultState.emit(UiState.Completed(true))
    } else {
        model.resultState.emit(UiState.Completed(false))
    }
}
