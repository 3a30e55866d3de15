/*
 * Logs a completion cause and emits Completed(true) if a cause was given, or Completed(false) if
 * not.
 */
package com.media.hvfp.mall.local.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.handleNearbyCompletion(cause: Throwable?) {
    // With no cause, the logged text is "null".
    Logger.log("cause", cause?.stackTraceToString().toString())
    if (cause != null) {
        this.resultState.emit(UiState.Completed(true))
    } else {
        this.resultState.emit(UiState.Completed(false))
    }
}
