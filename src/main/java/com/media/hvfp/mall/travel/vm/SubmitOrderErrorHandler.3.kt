/*
 * Reports a failed order submission: prints the stack trace, maps the throwable to a code and
 * message, logs both, and emits them as an error UI state.
 */
package com.media.hvfp.mall.travel.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SubmitOrderErrorHandler(
    private val model: BaseViewModel
) {
    suspend operator fun invoke(e: Throwable) {
        e.printStackTrace()
        val responseThrowable = ThrowableMapper.toResponseThrowable(e)
        Logger.log(
            "exception",
            responseThrowable.code.toString() + "---" + responseThrowable.errMsg
        )
        // Code 401 is logged but produces no Error state.
        if (responseThrowable.code != 401) {
            model.resultState.emit(
                UiState.Error(
                    responseThrowable.code,
                    responseThrowable.errMsg
                )
            )
        }
    }
}
