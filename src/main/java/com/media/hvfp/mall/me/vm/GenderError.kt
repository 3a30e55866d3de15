/*
 * Maps a throwable to a code and message, logs them, and emits them as an Error on resultState.
 */
package com.media.hvfp.mall.me.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun genderError(model: BaseViewModel, e: Throwable) {
    e.printStackTrace()
    val responseThrowable = ThrowableMapper.toResponseThrowable(e)
    Logger.log("exception", responseThrowable.code.toString() + "---" + responseThrowable.errMsg)
    // A 401 is logged but not emitted.
    if (responseThrowable.code != 401) {
        model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
    }
}
