/*
 * Logs the completion cause, then emits Completed(true) when the flow ended with an exception and
 * Completed(false) when it ended normally.
 */
package com.media.hvfp.mall.search.vm

import logging.Logger

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun searchUserCompletion(model: BaseViewModel, e: Throwable?) {
    Logger.log("cause", e?.stackTraceToString().toString())
    if (e != null) {
        model.resultState.emit(UiState.Completed(true))
    } else {
        model.resultState.emit(UiState.Completed(false))
    }
}
