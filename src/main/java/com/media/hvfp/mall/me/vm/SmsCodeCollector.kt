/*
 * Unwraps each ApiResult before it reaches the downstream collector: a Success passes on its
 * payload, while an Error aborts collection by throwing a ServerException.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class SmsCodeCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<ApiResult<T>> {
    override suspend fun emit(value: ApiResult<T>) {
        when (value) {
            is ApiResult.Success -> {
                downstream.emit(value.payload)
            }

            is ApiResult.Error -> {
                // Throwing here stops the upstream collect.
                throw ServerException(value.code, value.message)
            }
        }
    }
}
