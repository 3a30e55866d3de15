/*
 * Handles a report-submission failure by printing the stack trace, mapping the throwable to a code
 * and message, logging them, and emitting an error state.
 */
package com.media.hvfp.mall.local.vm

import app.error.ThrowableMapper as ErrorMapping
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SubmitReportErrorHandler(
    private val model: BaseViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Int>, e: Throwable) {
        e.printStackTrace()
        val error = ErrorMapping.toResponseThrowable(e)
        Logger.d("exception", "${error.code}---${error.errMsg}")
        // A 401 code is logged only.
        if (error.code != 401) {
            model.resultState.emit(UiState.Error(error.code, error.errMsg))
        }
    }
}
