/*
 * Logs a flow failure and maps it to an error state on the shared resultState.
 */
package com.media.hvfp.mall.me.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class UpdateErrorHandler(
    private val model: BaseViewModel
) {
    suspend fun handle(e: Throwable) {
        e.printStackTrace()
        ThrowableMapper.toResponseThrowable(e).apply {
            // For example, code 500 with message x logs "500---x" and emits Error(500, x), while
            // code 401 is only logged.
            Logger.log("exception", "$code---$errMsg")
            // A 401 emits no error state
            if (code != 401) {
                model.resultState.emit(
                    UiState.Error(code, errMsg)
                )
            }
        }
    }
}
