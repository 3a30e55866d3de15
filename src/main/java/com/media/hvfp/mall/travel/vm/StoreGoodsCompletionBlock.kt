/*
 * Completion handler for a store goods page flow that logs the cause and always emits a Completed
 * state on model.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.merchants.SpuPageEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class StoreGoodsCompletionBlock(
    private val model: BaseViewModel
) : suspend (FlowCollector<PageEntity<SpuPageEntity>>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<PageEntity<SpuPageEntity>>, cause: Throwable?) {
        Logger.log("cause", "${cause?.stackTraceToString()}")
        // Completed(true) means the flow ended with a throwable, cancellation included; false
        // means it finished normally.
        if (cause != null) model.resultState.emit(UiState.Completed(true))
        else model.resultState.emit(UiState.Completed(false))
    }
}
