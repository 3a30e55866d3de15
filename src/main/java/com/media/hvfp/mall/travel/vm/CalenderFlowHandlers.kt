/*
 * Flow lifecycle callbacks that report to the view model's resultState: Loading when started, a
 * mapped Error when failing, and Completed when finished.
 */
package com.media.hvfp.mall.travel.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun calenderCatch(model: BaseViewModel, e: Throwable) {
    e.printStackTrace()
    val throwable = ThrowableMapper.toResponseThrowable(e)
    Logger.log("exception", throwable.code.toString() + "---" + throwable.errMsg)
    // A mapped code of 401 is logged but emits no Error state.
    if (throwable.code != 401) {
        model.resultState.emit(
            UiState.Error(
                throwable.code, throwable.errMsg
            )
        )
    }
}

suspend fun calenderStart(model: BaseViewModel) {
    model.resultState.emit(UiState.Loading(true))
}

suspend fun calenderCompletion(model: BaseViewModel, cause: Throwable?) {
    // Logs the stack trace of the cause, "null" otherwise
    Logger.log("cause", cause?.stackTraceToString().toString())
    // The flag is true only when a cause was passed and false on normal completion.
    model.resultState.emit(UiState.Completed(cause != null))
}
