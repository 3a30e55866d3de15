/*
 * Maps a failure to a code and message, logs both, and emits an Error state to the view model's
 * result state.
 */
package org.almenex.hvfp.base.frame

import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.network.base.widget.UiState

suspend fun <R: Any> BaseViewModel.handleResultError(collector: FlowCollector<R>, e: Throwable) {
    e.printStackTrace()
    val responseThrowable = ThrowableMapper.toResponseThrowable(e)
    Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
    // A 401 code is logged but emits no Error state.
    if (responseThrowable.code != 401){
        resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
    }
}
