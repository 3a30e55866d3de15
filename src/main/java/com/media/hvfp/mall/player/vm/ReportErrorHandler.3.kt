package com.media.hvfp.mall.player.vm

import logging.Logger2 as Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun reportErrorHandler(model: BaseViewModel, e: Throwable?) {
    // Logs the result of printStackTrace() ("kotlin.Unit" or "null"), not the throwable itself
    val printed = e?.printStackTrace()
    Logger.log("cause", printed.toString())
    // onCompletion passes null on normal completion and a throwable on failure or cancellation;
    // true marks the throwable case.
    if (e != null) {
        model.resultState.emit(UiState.Completed(true))
    } else {
        model.resultState.emit(UiState.Completed(false))
    }
}
