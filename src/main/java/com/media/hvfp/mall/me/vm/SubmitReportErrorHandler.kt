/*
 * Logs a failure, maps it through ThrowableMapper and emits it as an error state on the view
 * model, except for code 401.
 */
package com.media.hvfp.mall.me.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SubmitReportErrorHandler(private val viewModel:BaseViewModel) {
    suspend fun handle(e: Throwable){
        e.printStackTrace()
        // Both the log and the emitted state use the mapped code and errMsg, not the raw
        // exception.
        val throwable = ThrowableMapper.toResponseThrowable(e)
        Logger.e("exception", "${throwable.code}---${throwable.errMsg}")
        // 401 is not shown as an error state
        if (throwable.code != 401) {
            viewModel.resultState.emit(
                UiState.Error(
                    code = throwable.code, msg = throwable.errMsg
                )
            )
        }

    }
}
