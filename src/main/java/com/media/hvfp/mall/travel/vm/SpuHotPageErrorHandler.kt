/*
 * Maps a failure from the hot-page flow to a code and message, logs both and emits them as an
 * error state.
 */
package com.media.hvfp.mall.travel.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.network.base.widget.UiState
import org.almenex.hvfp.base.frame.BaseViewModel

class SpuHotPageErrorHandler(private val model: BaseViewModel) {
    suspend fun handle(e: Throwable) {
        e.printStackTrace()
        val responseThrowable = ThrowableMapper.toResponseThrowable(e)
        Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
        // Code 401 is still printed and logged but emits no error state, so only the completion
        // state follows.
        if (responseThrowable.code != 401) {
            model.resultState.emit(
                UiState.Error(
                    code = responseThrowable.code,
                    msg = responseThrowable.errMsg
                )
            )
        }
    }
}
