/*
 * Reports the end of a combination-detail flow to the model's result state.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.CombinationDetailEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class CombinationCompletionHandler(
    private val model: BaseViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<CombinationDetailEntity>, cause: Throwable?) {
        Logger.d("cause", "${cause?.stackTraceToString()}")
        // A non-null cause, from failure or cancellation, gives Completed(true), and normal
        // completion gives Completed(false). The cause is logged first in both cases.
        if (cause != null) model.resultState.emit(UiState.Completed(true))
        else model.resultState.emit(UiState.Completed(false))
    }
}
