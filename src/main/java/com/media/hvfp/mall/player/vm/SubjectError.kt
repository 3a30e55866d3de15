/*
 * Catch handler: it prints the failure and maps it once to a code and message. It logs them joined
 * by "---", then reports every code except 401 as an error state on the view model.
 */
package com.media.hvfp.mall.player.vm

import app.error.ThrowableMapper as ErrorMapping
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SubjectError(private val viewModel: BaseViewModel) {

    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        e.printStackTrace()
        // Mapping once keeps the logged values identical to the emitted error state.
        val responseThrowable = ErrorMapping.toResponseThrowable(e)
        Logger.log(
            "exception",
            "${responseThrowable.code}" + "---" + responseThrowable.errMsg
        )
        // 401 is not reported as an error state
        if (responseThrowable.code != 401) {
            viewModel.resultState.emit(
                UiState.Error(
                    responseThrowable.code,
                    responseThrowable.errMsg
                )
            )
        }
    }
}
