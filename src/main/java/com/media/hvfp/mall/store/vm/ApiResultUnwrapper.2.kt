/*
 * Unwraps API results for a downstream collector: success payloads pass through, and errors become
 * a thrown ServerException.
 */
package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class ApiResultUnwrapper<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<ApiResult<T>> {
    override suspend fun emit(value: ApiResult<T>) {
        // Throwing here stops collection of the upstream flow, so no later results are forwarded.
        val data = when (value) {
            is ApiResult.Success -> value.payload
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
        downstream.emit(data)
    }
}
