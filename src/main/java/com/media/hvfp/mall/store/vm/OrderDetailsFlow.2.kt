/*
 * Unwraps a stream of ApiResult order details into a stream of plain GoodsOrderDetailsEntity
 * values. Each Success payload goes straight to the downstream collector, while an Error ends the
 * collection by throwing.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.GoodsOrderDetailsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class OrderDetailsFlow(private val upstream: Flow<ApiResult<GoodsOrderDetailsEntity>>) :
    Flow<GoodsOrderDetailsEntity> {
    override suspend fun collect(collector: FlowCollector<GoodsOrderDetailsEntity>) {
        upstream.collect(object : FlowCollector<ApiResult<GoodsOrderDetailsEntity>> {
            override suspend fun emit(result: ApiResult<GoodsOrderDetailsEntity>) {
                val handled = when (result) {
                    is ApiResult.Success -> {
                        collector.emit(result.payload)
                    }

                    is ApiResult.Error -> {
                        // A downstream catch gets this exception with the result's code and
                        // message, and no later results are forwarded.
                        throw ServerException(result.code, result.message)
                    }
                }
                handled
            }
        })

    }
}
