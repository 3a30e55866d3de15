/*
 * Maps any failure to a code and message and logs them. It then emits an error state to the view
 * model, except when the code is 401.
 */
package com.media.hvfp.mall.local.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class HomeDataErrorHandler(
    private val model: BaseViewModel
) {
    suspend fun handle(e: Throwable) {
        e.printStackTrace()
        // The mapped code drives both the log line and the 401 check below.
        val responseThrowable = ErrorMapping.toResponseThrowable(e)
        Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
        // A 401 is not reported as an error state
        if (responseThrowable.code != 401) {
            model.resultState.emit(
                UiState.Error(responseThrowable.code, responseThrowable.errMsg)
            )
        }
    }
}
