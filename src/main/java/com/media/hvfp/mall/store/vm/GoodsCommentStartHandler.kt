/*
 * Marks the start of review loading by emitting Loading(true) to the shared view model's
 * resultState, while sending nothing to the collector it receives.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class GoodsCommentStartHandler(
    private val model: BaseViewModel
) : suspend (FlowCollector<ProductDetailsReviewEntity>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ProductDetailsReviewEntity>) {
        model.resultState.emit(UiState.Loading(true))
    }
}
