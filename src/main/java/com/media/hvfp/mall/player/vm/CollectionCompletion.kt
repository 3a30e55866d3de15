/*
 * Logs how a Boolean flow's collection ended and reports it on the view model's resultState:
 * Completed(true) for a non-null cause, Completed(false) for normal completion.
 */
package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun FlowCollector<Boolean>.onCollectionCompletion(
    viewModel: BaseViewModel, cause: Throwable?
) {
    // Logs the stack trace of the cause, "null" otherwise
    Logger.log("cause", cause?.stackTraceToString().toString())
    if (cause != null) {
        viewModel.resultState.emit(UiState.Completed(true))
    } else {
        viewModel.resultState.emit(UiState.Completed(false))
    }
}
