/*
 * Handles a failed Boolean collection. It prints the stack trace, maps the throwable to a response
 * error with a code and message, logs them as "code---message", and emits UiState.Error with them.
 */
package com.media.hvfp.mall.player.vm

import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun FlowCollector<Boolean>.onCollectionError(
    viewModel: BaseViewModel,
    throwable: Throwable
) {
    throwable.printStackTrace()
    val error = ThrowableMapper.toResponseThrowable(throwable)
    Logger.log("exception", "${error.code}---${error.errMsg}")
    // A 401 response is not reported as an error state
    if (error.code != 401) {
        viewModel.resultState.emit(UiState.Error(error.code, error.errMsg))
    }
}
