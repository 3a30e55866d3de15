/*
 * Adapts API results to plain channel lists. A success passes its payload downstream, while an
 * error becomes a thrown ServerException that ends the collection.
 */
package com.media.hvfp.mall.travel.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class PayChannelCollector(
    private val downstream: FlowCollector<List<String>>
) : FlowCollector<ApiResult<List<String>>> {
    override suspend fun emit(value: ApiResult<List<String>>) {
        when (value) {
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error   -> throw ServerException(value.code, value.message)
        }
    }
}
