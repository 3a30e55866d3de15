/*
 * Finishes a goods-details load by logging the completion cause and publishing a Completed state
 * on the shared resultState flow.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class GoodsDetailsVMGetGoodsDetailsCompletion(
    private val model: BaseViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<GoodsDetailsEntity>, cause: Throwable?) {
        // Logs the stack trace on failure, "null" otherwise
        Logger.log("cause", cause?.stackTraceToString().toString())
        // Completed carries true whenever the flow ended with any throwable, including
        // cancellation, and false on normal completion.
        model.resultState.emit(UiState.Completed(cause != null))
    }
}
