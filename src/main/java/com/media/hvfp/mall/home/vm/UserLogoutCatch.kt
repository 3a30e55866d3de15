/*
 * Turns a failure from the logout flow into an error state, after printing it and logging it as
 * code---message.
 */
package com.media.hvfp.mall.home.vm

import app.error.ThrowableMapper as ExceptionHandler
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class UserLogoutCatch(
    private val viewModel: BaseViewModel
) {
    suspend operator fun invoke(e: Throwable) {
        e.printStackTrace()
        // The mapping gives the numeric code and message used in both the log line and the
        // UiState.
        val error = ExceptionHandler.toResponseThrowable(e)
        Logger.log("exception", error.code.toString() + "---" + error.errMsg)
        // 401 is not reported as an error state
        if (error.code != 401) {
            viewModel.resultState.emit(UiState.Error(error.code, error.errMsg))
        }
    }
}
