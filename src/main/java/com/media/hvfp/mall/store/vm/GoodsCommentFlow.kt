/*
 * Turns a flow of API results for paged goods comments into a flow of plain pages. Each collection
 * wraps its collector in a GoodsCommentResultCollector, so an error result stops collection with a
 * ServerException.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class GoodsCommentFlow(
    private val upstream: Flow<ApiResult<PageEntity<ProductDetailsReviewEntity>>>
) : Flow<PageEntity<ProductDetailsReviewEntity>> {
    override suspend fun collect(collector: FlowCollector<PageEntity<ProductDetailsReviewEntity>>) {
        upstream.collect(GoodsCommentResultCollector(collector))
    }
}
