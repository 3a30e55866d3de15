/*
 * Logs a failed comment-read as code and message and, unless the code is 401, emits it as an error
 * state.
 */
package com.media.hvfp.mall.msg.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * Error handler: logs the mapped error and reports it, except for 401 responses.
 */
internal suspend fun BaseViewModel.readCommentMsgError(t: Throwable) {
    t.printStackTrace()
    // The mapped throwable supplies the code and errMsg used by both the log line and the emitted
    // state.
    val exception = ErrorMapping.toResponseThrowable(t)
    Logger.log(
        "exception",
        exception.code.toString() + "---" + exception.errMsg
    )
    if (exception.code == 401) {
        return
    }
    resultState.emit(
        UiState.Error(exception.code, exception.errMsg)
    )
}
