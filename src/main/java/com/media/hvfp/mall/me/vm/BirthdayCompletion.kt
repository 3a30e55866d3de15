/*
 * Ends a flow run: logs the throwable's stack trace and emits Completed on the model's
 * resultState, true when a throwable arrived, false otherwise.
 */
package com.media.hvfp.mall.me.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun birthdayCompletion(model: BaseViewModel, e: Throwable?) {
    // Logs the stack trace of the throwable, "null" otherwise
    val cause = e?.stackTraceToString().toString()
    Logger.log("cause", cause)
    if (e != null) {
        model.resultState.emit(UiState.Completed(true))
    } else {
        model.resultState.emit(UiState.Completed(false))
    }
}
