/*
 * Adapts a downstream collector to accept ApiResult values, passing success payloads on and
 * turning server errors into exceptions.
 */
package com.media.hvfp.mall.local.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class StampRecordUnwrapCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<ApiResult<T>> {

    override suspend fun emit(value: ApiResult<T>) {
        when (value) {
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
