/*
 * Handles a failure in the review-loading flow by mapping the throwable to a code and message,
 * then publishing it as an error state on the shared view model.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class GoodsCommentErrorHandler(
    private val model: BaseViewModel
) : suspend (FlowCollector<ProductDetailsReviewEntity>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ProductDetailsReviewEntity>, cause: Throwable) {
        cause.printStackTrace()
        val result = ThrowableMapper.toResponseThrowable(cause)
        Logger.e("exception", result.code.toString() + "---" + result.errMsg)
        // A 401 code is logged but produces no Error state, so the view receives nothing for that
        // case.
        if (result.code != 401) {
            model.resultState.emit(UiState.Error(result.code, result.errMsg))
        }
    }
}
