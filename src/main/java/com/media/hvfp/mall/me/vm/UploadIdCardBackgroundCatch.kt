/*
 * Logs a failure and turns it into an error UiState on resultState, first mapping it to a
 * ResponseThrowable for its code and message.
 */
package com.media.hvfp.mall.me.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.uploadIdCardBackgroundCatch(e: Throwable) {
    e.printStackTrace()
    val responseThrowable = ErrorMapping.toResponseThrowable(e)
    Logger.log(
        "exception",
        responseThrowable.code.toString() + "---" + responseThrowable.errMsg
    )
    // Code 401 is logged but emits no error state.
    if (responseThrowable.code != 401) {
        resultState.emit(
            UiState.Error(responseThrowable.code, responseThrowable.errMsg)
        )
    }
}
