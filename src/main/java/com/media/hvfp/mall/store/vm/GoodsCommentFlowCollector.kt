/*
 * Adapts a downstream review collector to take raw API results, forwarding success payloads and
 * turning error results into a ServerException that ends collection.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class GoodsCommentFlowCollector<T>(private val downstream: FlowCollector<ProductDetailsReviewEntity>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Each value is expected to be an ApiResult, and any other type fails this cast with a
        // ClassCastException.
        when (val result = value as ApiResult<ProductDetailsReviewEntity>) {
            is ApiResult.Success -> downstream.emit(result.payload)
            is ApiResult.Error -> throw ServerException(result.code, result.message)
        }
    }
}
