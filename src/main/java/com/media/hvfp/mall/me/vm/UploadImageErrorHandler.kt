/*
 * Handles an exception from the upload flow, with the shape of a Flow.catch action. It maps the
 * cause to a response code and message, logs both, and may emit an error state.
 */
package com.media.hvfp.mall.me.vm

import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class UploadImageErrorHandler(
    private val viewModel: BaseViewModel,
) : suspend (FlowCollector<String>, Throwable) -> Unit {

    /**
     * The collector receives no replacement value, so the flow ends after the error is handled.
     */
    override suspend fun invoke(collector: FlowCollector<String>, cause: Throwable) {
        cause.printStackTrace()
        val responseThrowable = ThrowableMapper.toResponseThrowable(cause)
        Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
        // A 401 error is not shown as an error state.
        if (responseThrowable.code != 401) {
            viewModel.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
        }
    }
}
