/*
 * Maps a flow failure to a code and a message, logs them, and publishes them as an error state.
 */
package com.media.hvfp.mall.local.vm

import logging.Logger
import app.error.ThrowableMapper
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.handleNearbyError(e: Throwable) {
    e.printStackTrace()
    val responseThrowable = ThrowableMapper.toResponseThrowable(e).also {
        Logger.log("exception", "${it.code}---${it.errMsg}")
    }
    // A 401 code is only logged, and no error state is emitted.
    if (responseThrowable.code != 401) {
        this.resultState.emit(
            UiState.Error(responseThrowable.code, responseThrowable.errMsg)
        )
    }
}
