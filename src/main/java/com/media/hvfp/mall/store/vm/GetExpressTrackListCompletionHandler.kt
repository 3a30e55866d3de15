/*
 * Matches the shape of an onCompletion handler for the express-track flow. It logs the cause, then
 * emits Completed(true) when the flow ended with a throwable and Completed(false) when it finished
 * normally.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.OrderExpressInfoEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class GetExpressTrackListCompletionHandler(private val model: BaseViewModel) : suspend (FlowCollector<List<OrderExpressInfoEntity>>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<OrderExpressInfoEntity>>, e: Throwable?) {
        Logger.log("cause", e?.stackTraceToString().toString())
        if (e != null) model.resultState.emit(UiState.Completed(true))
        else model.resultState.emit(UiState.Completed(false))
    }
}
