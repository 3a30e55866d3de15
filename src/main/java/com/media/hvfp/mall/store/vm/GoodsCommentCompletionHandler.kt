package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class GoodsCommentCompletionHandler(
    private val model: BaseViewModel
) : suspend (FlowCollector<ProductDetailsReviewEntity>, Throwable?) -> Unit {

    override suspend fun invoke(p1: FlowCollector<ProductDetailsReviewEntity>, p2: Throwable?) {
        Logger2.e("cause", p2?.stackTraceToString().toString())
        // Completed carries true when the flow ended with a throwable, including cancellation. It
        // carries false on normal completion.
        if (p2 != null) {
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }
}
