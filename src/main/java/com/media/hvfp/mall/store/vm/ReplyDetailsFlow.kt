/*
 * Turns a flow of API results for one review into a flow of the review itself. It wraps each
 * collector in a ReplyDetailsResultCollector, so error results end collection with a
 * ServerException.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class ReplyDetailsFlow(
    private val upstream: Flow<ApiResult<ProductDetailsReviewEntity>>
) : Flow<ProductDetailsReviewEntity> {
    override suspend fun collect(collector: FlowCollector<ProductDetailsReviewEntity>) {
        upstream.collect(ReplyDetailsResultCollector(collector))
    }
}
