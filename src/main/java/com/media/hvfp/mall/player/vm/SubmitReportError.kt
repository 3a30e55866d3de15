/*
 * Maps a failure to a code and message, logs them, and emits them as an error state on the view
 * model unless the code is 401.
 */
package com.media.hvfp.mall.player.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun submitReportError(model: BaseViewModel, it: Throwable) {
    it.printStackTrace()
    val throwable = ErrorMapping.toResponseThrowable(it)
    Logger.log("exception", throwable.code.toString() + "---" + throwable.errMsg)
    // 401 is not reported as an error state
    if (throwable.code != 401) {
        val errorState = UiState.Error(
            throwable.code,
            throwable.errMsg
        )
        model.resultState.emit(errorState)
    }
}
