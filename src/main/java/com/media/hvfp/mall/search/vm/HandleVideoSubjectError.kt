/*
 * Maps a failure to a code and message, logs both, and reports them to resultState.
 */
package com.media.hvfp.mall.search.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.handleVideoSubjectError(e: Throwable) {
    e.printStackTrace()
    val responseThrowable = ErrorMapping.toResponseThrowable(e)
    Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
    // Code 401 is only logged, and no UiState.Error is emitted for it.
    if (responseThrowable.code != 401) {
        resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
    }
}
