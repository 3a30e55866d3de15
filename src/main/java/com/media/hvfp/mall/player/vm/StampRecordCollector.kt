/*
 * Unwraps ApiResult values for a downstream collector: a Success forwards its payload, and an
 * Error throws a ServerException carrying its code and message.
 */
package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class StampRecordCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<ApiResult<T>> {

    override suspend fun emit(value: ApiResult<T>) {
        when (value) {
            is ApiResult.Success -> {
                downstream.emit(value.payload)
            }

            is ApiResult.Error -> {
                // The exception leaves emit, so it propagates out of the upstream's collect call
                // and ends collection.
                throw ServerException(value.code, value.message)
            }
        }
    }
}
