/*
 * Turns a stream of API results into a stream of review entities: each collect wraps the
 * downstream collector in GoodsCommentFlowCollector, which unwraps successes and throws on errors.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class GoodsCommentFlow(private val upstream: Flow<ApiResult<ProductDetailsReviewEntity>>) : Flow<ProductDetailsReviewEntity> {

    override suspend fun collect(collector: FlowCollector<ProductDetailsReviewEntity>) {
       return upstream.collect(GoodsCommentFlowCollector(collector))
    }
}
