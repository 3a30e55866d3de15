/*
 * Handles a failed upload flow by logging the error and emitting an error state to the view model.
 */
package com.media.hvfp.mall.home.vm

import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun FlowCollector<List<String>>.handleUploadError(
    viewModel: BaseViewModel,
    e: Throwable
) {
    e.printStackTrace()
    val responseThrowable = ThrowableMapper.toResponseThrowable(e)
    Logger.v("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
    // Errors mapped to code 401 are only logged; every other code becomes a UiState.Error.
    if (responseThrowable.code != 401) {
        viewModel.resultState.emit(
            UiState.Error(responseThrowable.code, responseThrowable.errMsg)
        )
    }
}
