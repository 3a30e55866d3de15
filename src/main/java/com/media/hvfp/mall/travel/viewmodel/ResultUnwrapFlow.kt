/*
 * Turns an upstream flow of review API results into a flow of plain review entities. Each collect
 * call starts a new upstream collection through a fresh unwrapping collector.
 */
package com.media.hvfp.mall.travel.viewmodel

import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class ResultUnwrapFlow(
    private val upstream: Flow<ApiResult<ProductDetailsReviewEntity>>
) : Flow<ProductDetailsReviewEntity> {
    override suspend fun collect(collector: FlowCollector<ProductDetailsReviewEntity>) {
        upstream.collect(ResultUnwrapCollector(collector))
    }
}
