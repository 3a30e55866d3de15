/*
 * Turns a flow of ApiResult values into a flow of bare review payloads. Collecting it collects the
 * source and forwards each Success payload, while an Error result throws a ServerException with
 * its code and message.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class GoodsReviewVMSingleGoodsCommentFlow(
    private val source: Flow<ApiResult<ProductDetailsReviewEntity>>
) : Flow<ProductDetailsReviewEntity> {

    override suspend fun collect(collector: FlowCollector<ProductDetailsReviewEntity>) {
        source.collect(object : FlowCollector<ApiResult<ProductDetailsReviewEntity>> {
            override suspend fun emit(value: ApiResult<ProductDetailsReviewEntity>) {
                when (value) {
                    is ApiResult.Success -> {
                        collector.emit(value.payload)
                    }

                    is ApiResult.Error -> {
                        // The throw escapes source.collect, so collection stops and no later
                        // source values are read.
                        throw ServerException(value.code, value.message)
                    }
                }
            }
        })
    }
}
