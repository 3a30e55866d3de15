/*
 * Marks the end of an order-payment flow. It logs the cause, then emits Completed to
 * model.resultState. The flag is true when the flow ended with an exception and false when it
 * finished normally.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class PayOrderEndHandler(
    private val model: BaseViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<SubmitOrderResultEntity>,
        e: Throwable?
    ) {
        // This logs the stack trace on failure and "null" otherwise.
        Logger.log("cause", e?.let { it.stackTraceToString() }.toString())
        // For example, a ServerException thrown from PayOrderCollector arrives here as e and leads
        // to Completed(true).
        if (e != null) {
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }
}
