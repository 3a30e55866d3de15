/*
 * Reports the end of a review-loading flow to the shared view model, emitting through resultState
 * whether collection stopped with a cause.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class GoodsCommentCompletionHandler(
    private val model: BaseViewModel
) : suspend (FlowCollector<ProductDetailsReviewEntity>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ProductDetailsReviewEntity>, cause: Throwable?) {
        Logger.e("cause", cause?.stackTraceToString().toString())
        // The flag records only whether a cause was present, and the cause itself is logged above
        // but not forwarded.
        if (cause != null) {
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }
}
