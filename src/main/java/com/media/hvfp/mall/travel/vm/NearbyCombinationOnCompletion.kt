/*
 * Runs when the nearby combination load finishes: it prints and logs the cause, then emits
 * UiState.Completed(true) if the flow ended with a cause and UiState.Completed(false) if it ended
 * normally.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class NearbyCombinationOnCompletion(
    private val viewModel: BaseViewModel
) : suspend (FlowCollector<PageEntity<CombinationPageEntity>>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<PageEntity<CombinationPageEntity>>, cause: Throwable?) {
        // also returns the cause after printing its stack trace, so the logged value is the cause
        // or "null".
        val printed = cause?.also {
            it.printStackTrace()
        }
        Logger.log("cause", printed.toString())
        // The catch operator sits upstream of onCompletion in the launch chain, so a source
        // failure that it handles without rethrowing arrives here as a null cause.
        if (cause != null) {
            viewModel.resultState.emit(UiState.Completed(true))
        } else {
            viewModel.resultState.emit(UiState.Completed(false))
        }
    }

}
