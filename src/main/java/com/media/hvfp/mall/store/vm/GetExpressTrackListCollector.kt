/*
 * Unwraps ApiResult values for GetExpressTrackListFlow. Each success payload is forwarded
 * downstream. An error throws ServerException with the result's code and message, so a downstream
 * catch receives the failure.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.OrderExpressInfoEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class GetExpressTrackListCollector<T>(
    private val collector: FlowCollector<List<OrderExpressInfoEntity>>
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        val result = value as ApiResult<List<OrderExpressInfoEntity>>
        when (result) {
            is ApiResult.Success -> collector.emit(result.payload)
            is ApiResult.Error -> throw ServerException(result.code, result.message)
        }
    }
}
