/*
 * Maps a user-search failure to a code and a message, logs both, and emits them as an error state
 * on resultState.
 */
package com.media.hvfp.mall.search.vm

import logging.Logger
import app.error.ThrowableMapper

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun searchUserError(model: BaseViewModel, e: Throwable) {
    e.printStackTrace()
    val responseThrowable = ThrowableMapper.toResponseThrowable(e)
    Logger.log("exception", responseThrowable.code.toString() + "---" + responseThrowable.errMsg)
    // A failure mapped to code 401 is logged but emits no error state.
    if (responseThrowable.code != 401) {
        model.resultState.emit(
            UiState.Error(
                responseThrowable.code,
                responseThrowable.errMsg
            )
        )
    }
}
