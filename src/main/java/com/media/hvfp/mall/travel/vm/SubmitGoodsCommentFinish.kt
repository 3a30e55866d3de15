/*
 * Reports the end of a flow to resultState as a Completed state.
 */
package com.media.hvfp.mall.travel.vm

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SubmitGoodsCommentFinish(private val model: BaseViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
        Logger.log("cause", "${cause?.stackTraceToString()}")
        // A null cause means normal completion and gives Completed(false); any non-null cause
        // gives Completed(true).
        val completed = if (cause == null) UiState.Completed(false)
        else UiState.Completed(true)
        model.resultState.emit(completed)
    }
}
