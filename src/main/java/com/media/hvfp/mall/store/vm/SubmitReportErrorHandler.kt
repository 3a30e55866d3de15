/*
 * Prints and logs a failure, maps it through ThrowableMapper, and emits UiState.Error with the
 * mapped code and message unless the code is 401, which yields no error state.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SubmitReportErrorHandler(
    private val model: BaseViewModel
) {
    suspend fun handle(e: Throwable) {
        e.printStackTrace()
        val th = ThrowableMapper.toResponseThrowable(e)
        Logger.log("exception", "${th.code}---${th.errMsg}")
        if (th.code != 401) {
            model.resultState.emit(UiState.Error(th.code, th.errMsg))
        }
    }
}
