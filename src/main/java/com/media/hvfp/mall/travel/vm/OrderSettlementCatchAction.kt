/*
 * Serves as a catch handler for the order-settlement flow. It maps the throwable to a code and
 * message, logs them, and emits an error UI state. It never emits to the collector, so no fallback
 * value follows and the flow ends after the error.
 */
package com.media.hvfp.mall.travel.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import com.media.hvfp.mall.travel.entity.OrderSettlementEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class OrderSettlementCatchAction(
    private val model: BaseViewModel
) : suspend (FlowCollector<OrderSettlementEntity>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<OrderSettlementEntity>, e: Throwable) {
        e.printStackTrace()
        val responseThrowable = ErrorMapping.toResponseThrowable(e)
        // Logged as code and message joined by "---", for example "500---message".
        Logger.log("exception", responseThrowable.code.toString() + "---" + responseThrowable.errMsg)
        // Every error except 401 is reported to the UI
        if (responseThrowable.code != 401) {
            model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
        }
    }

}
