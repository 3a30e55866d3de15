/*
 * Reports the end of an order-details flow. Both the extension function and the class log the
 * cause, then emit Completed(true) on the model's resultState after a failure or Completed(false)
 * after normal completion.
 */
package com.media.hvfp.mall.store.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState
import com.media.hvfp.mall.entity.consumer.GoodsOrderDetailsEntity
import kotlinx.coroutines.flow.FlowCollector

suspend fun BaseViewModel.handleOrderDetailsCompletion(e: Throwable?) {
    Logger.log("cause", "${e?.stackTraceToString()}")
    if (e != null)
        resultState.emit(UiState.Completed(true))
    else
        resultState.emit(UiState.Completed(false))

}

/**
 * Behaves the same as handleOrderDetailsCompletion, but keeps its model and takes the collector
 * and the cause as arguments.
 */
internal class OrderDetailsCompletionHandler(private val model: BaseViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<GoodsOrderDetailsEntity>,
        e: Throwable?
    ) {
        // The logged text is the stack trace, or "null".
        Logger.log("cause", (e?.stackTraceToString()).toString())
        if (e != null) {
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }
}
