/*
 * Adapts a collector of plain values so that it accepts ApiResult values.
 */
package com.media.hvfp.mall.msg.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class FollowPayloadCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<ApiResult<T>> {
    override suspend fun emit(value: ApiResult<T>) {
        // A success forwards its payload, and an Error throws ServerException, which ends
        // collection of the source.
        when (value) {
            is ApiResult.Success -> collector.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
