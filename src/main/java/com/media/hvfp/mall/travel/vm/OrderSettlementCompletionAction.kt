/*
 * Serves as the completion handler for the order-settlement flow: it logs the cause and emits a
 * completed state on model.resultState.
 */
package com.media.hvfp.mall.travel.vm

import logging.Logger
import com.media.hvfp.mall.travel.entity.OrderSettlementEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class OrderSettlementCompletionAction(
    private val model: BaseViewModel
) : suspend (FlowCollector<OrderSettlementEntity>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<OrderSettlementEntity>, cause: Throwable?) {
        // This logs the stack trace, or "null" when cause is null.
        Logger.log("cause", (cause?.stackTraceToString()).toString())
        // Completed carries true when the flow ended with an exception or was cancelled, and false
        // on normal completion.
        model.resultState.emit(UiState.Completed(cause != null))
    }

}
