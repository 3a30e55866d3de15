/*
 * Logs a failure, maps it to a code and message, and reports it as an error state.
 */
package com.media.hvfp.mall.local.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.handleSubCommentError(e: Throwable) {
    e.printStackTrace()
    // The mapped code and message feed both the log line and the emitted state.
    val exception = ErrorMapping.toResponseThrowable(e)
    Logger.log("exception", "${exception.code}---${exception.errMsg}")
    // 401 is not reported as an error state
    if (exception.code != 401) {
        resultState.emit(
            UiState.Error(
                exception.code,
                exception.errMsg,
            )
        )
    }
}
