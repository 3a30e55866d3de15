/*
 * Maps a nearby-combination failure to a coded error, logs it, and emits it as the view model's
 * error state.
 */
package com.media.hvfp.mall.travel.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.handleNearbyCombinationError(e: Throwable) {
    e.printStackTrace()
    // Later steps read only the mapped code and message, not the raw throwable.
    val error = ErrorMapping.toResponseThrowable(e)
    Logger.log("exception", "${error.code}---${error.errMsg}")
    // A 401 is logged but never emitted as UiState.Error.
    if (error.code != 401) {
        resultState.emit(UiState.Error(error.code, error.errMsg))
    }
}
