/*
 * Catch action for the stamp record flow that logs a failure and reports it as an error state.
 */
package com.media.hvfp.mall.local.vm

import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class StampRecordErrorHandler(
    private val viewModel: BaseViewModel
) : suspend (FlowCollector<Boolean>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        e.printStackTrace()
        // The mapper supplies the code and message used both for the log line and for the emitted
        // error.
        val apiException = ThrowableMapper.toResponseThrowable(e)
        Logger.log("exception", "${apiException.code}---${apiException.errMsg}")
        // A 401 is not put into the result state
        if (apiException.code != 401) {
            viewModel.resultState.emit(UiState.Error(apiException.code, apiException.errMsg))
        }
    }
}
