/*
 * Presents a flow of ApiResult review pages as a flow of bare pages; each collect runs the source
 * through a new CommentFlowCollector, so an error result surfaces as an exception from collect.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

internal class CommentFlowWrapper(private val source: Flow<ApiResult<PageEntity<ProductDetailsReviewEntity>>>) :
    Flow<PageEntity<ProductDetailsReviewEntity>> {
    override suspend fun collect(collector: FlowCollector<PageEntity<ProductDetailsReviewEntity>>) {
        source.collect(
            CommentFlowCollector(collector)
        )
    }
}
