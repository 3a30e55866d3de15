/*
 * Maps a submit failure to a response error, logs its code and message, and emits it as an error
 * state unless the code is 401.
 */
package com.media.hvfp.mall.me.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun onSubmitError(viewModel: BaseViewModel, e: Throwable) {
    e.printStackTrace()
    val responseThrowable = ThrowableMapper.toResponseThrowable(e)
    // The log text has the form code---message, for example 500---msg.
    Logger.log("exception", responseThrowable.code.toString() + "---" + responseThrowable.errMsg)
    if (responseThrowable.code != 401) {
        viewModel.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
    }
}
