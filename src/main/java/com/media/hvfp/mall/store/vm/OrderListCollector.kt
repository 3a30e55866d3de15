/*
 * Adapts a downstream collector of pages so it can receive ApiResult values. Successes pass on
 * their payload, and an Error stops collection by throwing.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.OrderEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class OrderListCollector(private val collector: FlowCollector<PageEntity<OrderEntity>>) :
    FlowCollector<ApiResult<PageEntity<OrderEntity>>> {
    override suspend fun emit(value: ApiResult<PageEntity<OrderEntity>>) {
        when (value) {
            is ApiResult.Success -> collector.emit(value.payload)
            is ApiResult.Error -> {
                // The ServerException escapes source.collect, so in AfterSaleOrderLaunch it
                // reaches the catch operator with this code and message.
                throw ServerException(code = value.code, msg = value.message)
            }

        }
    }

}
