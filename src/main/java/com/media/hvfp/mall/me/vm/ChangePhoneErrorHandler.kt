/*
 * Maps a flow failure to a response throwable, logs its code and message, and reports it on
 * resultState as an Error state.
 */
package com.media.hvfp.mall.me.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ChangePhoneErrorHandler(private val model: BaseViewModel) {
    suspend fun handle(e: Throwable) {
        e.printStackTrace()
        val throwable = ThrowableMapper.toResponseThrowable(e)
        Logger.i("exception", "${throwable.code}---${throwable.errMsg}")
        // A 401 is logged but emits no Error state, so resultState keeps its last value.
        if (throwable.code != 401) {
            model.resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
        }
    }
}
