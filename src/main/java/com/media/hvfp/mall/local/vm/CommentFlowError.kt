/*
 * Turns a comment request failure into a logged response code and message, then into an error UI
 * state unless the code is 401.
 */
package com.media.hvfp.mall.local.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 错误处理
 */
internal suspend fun handleCommentError(model: BaseViewModel, e: Throwable) {
    e.printStackTrace()
    val responseThrowable = ThrowableMapper.toResponseThrowable(e)
    Logger.log("exception", responseThrowable.code.toString() + "---" + responseThrowable.errMsg)
    // A 401 is only logged; no state is emitted for it.
    if (responseThrowable.code != 401) {
        model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
    }
}
