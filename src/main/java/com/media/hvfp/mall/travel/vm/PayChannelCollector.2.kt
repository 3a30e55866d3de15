/*
 * Turns a stream of ApiResult lists into plain lists. Success payloads go to the downstream
 * collector, while an Error stops collection by throwing ServerException with its code and
 * message.
 */
package com.media.hvfp.mall.travel.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class PayChannelCollector<T>(private val downstream: FlowCollector<List<String>>) : FlowCollector<ApiResult<List<String>>> {
    override suspend fun emit(value: ApiResult<List<String>>) {
        when (value) {
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
