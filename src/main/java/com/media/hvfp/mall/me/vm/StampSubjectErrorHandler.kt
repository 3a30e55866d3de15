/*
 * Maps a failure to a response code and message, logs both, and publishes an Error state.
 */
package com.media.hvfp.mall.me.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class StampSubjectErrorHandler(private val model: BaseViewModel) {
    suspend fun handle(e: Throwable){
        e.printStackTrace()
        val throwable = ThrowableMapper.toResponseThrowable(e)
        Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
        // Code 401 is logged but emits no Error state, so the UI gets nothing for it from here.
        if (throwable.code != 401) {
            model.resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
        }
    }
}
