/*
 * Maps a failure to a response code and message, logs them as "code---message", and turns failures
 * other than code 401 into an Error state.
 */
package com.media.hvfp.mall.msg.vm

import logging.Logger
import app.error.ThrowableMapper
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.handleReadSystemMsgError(
    throwable: Throwable
) {
    throwable.printStackTrace()
    val responseThrowable =
        ThrowableMapper.toResponseThrowable(throwable)
    Logger.log(
        "exception",
        responseThrowable.code.toString() + "---" + responseThrowable.errMsg
    )
    // Code 401 is only logged; no Error state is emitted for it.
    if (responseThrowable.code != 401) {
        resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
    }
}
