/*
 * Publishes the end of a gender update as a completed state, in the shape onCompletion expects.
 */
package com.media.hvfp.mall.me.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class GenderErrorHandler(private val viewModel: BaseViewModel) {

    suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>, e: Throwable?) {
        val cause = e.also { it?.printStackTrace() }
        Logger.log("cause", cause.toString())
        // A non-null e means failure or cancellation and gives Completed(true). Normal completion
        // gives Completed(false), and the log line then reads null.
        if (e != null) {
            viewModel.resultState.emit(UiState.Completed(true))
        } else {
            viewModel.resultState.emit(UiState.Completed(false))

        }
    }
}
