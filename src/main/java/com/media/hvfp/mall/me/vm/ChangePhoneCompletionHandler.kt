/*
 * Turns a flow's completion cause into a Completed state on the view model's resultState.
 */
package com.media.hvfp.mall.me.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ChangePhoneCompletionHandler(private val model: BaseViewModel) {
    suspend fun handle(e: Throwable?) {
        // Logs the stack trace on failure, "null" otherwise
        Logger.i("cause", "${e?.stackTraceToString()}")
        // A non-null cause, from a failure or a cancellation, emits Completed(true); a normal
        // finish emits Completed(false).
        if (e != null) {
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }
}
