/*
 * Unwraps each ApiResult from upstream, passing payloads on and turning errors into exceptions.
 */
package com.media.hvfp.mall.travel.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class OrderTabFlowCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Values that are not an ApiResult fail this cast, and an Error result throws
        // ServerException with its code and message, stopping collection.
        when (val result = value as ApiResult<*>) {
            is ApiResult.Success -> {
                // 剥壳：把数据发给下游
                downstream.emit(result.payload as T)
            }
            is ApiResult.Error -> throw ServerException(result.code, result.message)
        }
    }
}
