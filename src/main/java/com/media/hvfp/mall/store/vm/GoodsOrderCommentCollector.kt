/*
 * Forwards each review entity received from a flow into the view model's productReview flow,
 * suspending until that emit returns.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import kotlinx.coroutines.flow.FlowCollector

internal class GoodsOrderCommentCollector(
    private val vm: OrderDetailsVM
) : FlowCollector<ProductDetailsReviewEntity> {

    override suspend fun emit(value: ProductDetailsReviewEntity) {
        vm.productReview.emit(value)
    }
}
