/*
 * Ends a submission by logging the completion cause and emitting Completed, which is true when a
 * cause is present.
 */
package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun FlowCollector<Int>.handleSubmitReportCompletion(
    cause: Throwable?,
    viewModel: BaseViewModel,
) {
    cause?.printStackTrace()
    // With a null cause this logs the text "null".
    Logger.log("cause", cause?.stackTraceToString().toString())
    if (cause != null) {
        viewModel.resultState.emit(UiState.Completed(true))
    } else {
        viewModel.resultState.emit(UiState.Completed(false))
    }
}
