/*
 * Unwraps network results for SerialResultFlow, so an error stops collection by exception instead
 * of reaching the downstream collector.
 */
package com.media.hvfp.mall.local.vm

import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.hvfp.base.net.ApiResult
import kotlinx.coroutines.flow.FlowCollector

// Passes successful payloads downstream and turns error results into a ServerException.
internal class SerialResultCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<ApiResult<T>> {
    override suspend fun emit(value: ApiResult<T>) {
        // The thrown ServerException keeps the server's code and message, so a catch operator
        // further down the chain can report them.
        when (value) {
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
