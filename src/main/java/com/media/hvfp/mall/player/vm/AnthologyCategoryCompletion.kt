/*
 * Completion handler for a flow: it prints and logs the cause, then emits Completed(true) on the
 * view model's result state when the flow ended with a throwable and Completed(false) when it
 * ended normally.
 */
package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class AnthologyCategoryCompletion(private val viewModel: BaseViewModel) {

    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable?) {
        val printed = e.also { it?.printStackTrace() }
        // Logs the cause after printing its stack trace, "null" otherwise
        Logger.log("cause", printed.toString())
        // A null cause means normal completion, so it maps to Completed(false).
        if (e != null) viewModel.resultState.emit(UiState.Completed(true))
        else viewModel.resultState.emit(UiState.Completed(false))
    }
}
