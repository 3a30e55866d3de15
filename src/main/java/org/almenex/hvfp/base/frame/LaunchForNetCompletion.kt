package org.almenex.hvfp.base.frame

import logging.Logger
import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.finishLoading(throwable: Throwable?) {
    // Logs the stack trace of the throwable, "null" otherwise
    Logger.log("cause", throwable?.stackTraceToString().toString())
    // Completed carries true only when the request ended with a throwable.
    resultState.emit(UiState.Completed(throwable != null))
}
