/*
 * Unwraps each ApiResult for the downstream collector: a success forwards its payload, and an
 * error throws ServerException with its code and message.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.OrderPageEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class TradeOrderListFlowCollector(
    private val downstream: FlowCollector<PageEntity<OrderPageEntity>>,
) : FlowCollector<ApiResult<PageEntity<OrderPageEntity>>> {
    override suspend fun emit(value: ApiResult<PageEntity<OrderPageEntity>>) {
        // The throw ends collection of the source, so no later pages are emitted after the first
        // error.
        when (value) {
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
