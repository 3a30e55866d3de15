/*
 * Handles a dictionary-list flow failure by printing the stack trace, mapping the throwable
 * through ErrorMapping and logging the result. It then publishes UiState.Error for every mapped
 * code except 401.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import com.media.hvfp.mall.entity.DictEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ReportErrorHandler(private val viewModel: BaseViewModel) :
    suspend (FlowCollector<List<DictEntity>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<DictEntity>>, e: Throwable) {
        e.printStackTrace()
        // The mapping is done once, and its code drives both the log line, shaped like
        // "500---message", and the branch below.
        val responseThrowable = ErrorMapping.toResponseThrowable(e)
        Logger.log(
            "exception",
            responseThrowable.code.toString() + "---" + responseThrowable.errMsg
        )
        // Code 401 only logs and emits nothing. Since collector is unused, no fallback list is sent
        // downstream either.
        when (responseThrowable.code) {
            401 -> {}
            else -> viewModel.resultState.emit(
                UiState.Error(
                    code = responseThrowable.code,
                    msg = responseThrowable.errMsg
                )
            )
        }
    }

}
