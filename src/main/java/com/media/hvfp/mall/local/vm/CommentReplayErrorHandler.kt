/*
 * Logs a failure, maps it to a code and message, and emits it as an Error state.
 */
package com.media.hvfp.mall.local.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.handleCommentReplayError(e: Throwable) {
    e.printStackTrace()
    val exception = ErrorMapping.toResponseThrowable(e)
    Logger.log("exception", "${exception.code}---${exception.errMsg}")
    // A mapped code of 401 is logged but emits no UI error.
    if (exception.code != 401) {
        resultState.emit(UiState.Error(exception.code, exception.errMsg))
    }
}
