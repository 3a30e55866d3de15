/*
 * Reports the end of order tab collection as a UI state.
 */
package com.media.hvfp.mall.travel.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun orderTabCompletion(model: BaseViewModel, cause: Throwable?) {
    // A null cause is logged as the text "null".
    Logger.record("cause", cause?.stackTraceToString().toString())
    // Completed(true) means collection ended with a cause, and Completed(false) means it ended
    // normally.
    if (cause != null) {
        model.resultState.emit(UiState.Completed(true))
    } else {
        model.resultState.emit(UiState.Completed(false))
    }
}
