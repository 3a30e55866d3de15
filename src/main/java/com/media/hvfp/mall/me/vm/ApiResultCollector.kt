/*
 * Adapts a plain-value collector to receive ApiResult items, forwarding payloads and throwing on
 * error results.
 */
package com.media.hvfp.mall.me.vm

import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import kotlinx.coroutines.flow.FlowCollector

internal class ApiResultCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<ApiResult<T>> {

    override suspend fun emit(value: ApiResult<T>) {
        // The throw ends upstream collection at the first error.
        when (value) {
            is ApiResult.Success -> collector.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
