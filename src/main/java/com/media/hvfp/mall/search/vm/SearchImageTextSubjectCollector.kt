/*
 * Adapts a collector of plain values so that it can collect an ApiResult flow, passing only the
 * payloads downstream.
 */
package com.media.hvfp.mall.search.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

// Unwraps successful results; failed results are rethrown as ServerException
class SearchImageTextSubjectCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<ApiResult<T>> {
    override suspend fun emit(value: ApiResult<T>) {
        when (value) {
            is ApiResult.Success -> {
                downstream.emit(value.payload)
            }

            is ApiResult.Error -> {
                // This throw stops upstream collection. The exception leaves the caller's collect
                // call for the chain's catch handler.
                throw ServerException(value.code, value.message)
            }
        }
    }
}
