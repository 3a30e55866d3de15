/*
 * Passes the data of each successful ApiResult on to the wrapped collector and turns an error
 * result into a thrown ServerException.
 */
package com.media.hvfp.mall.travel.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class ApiResultUnwrapCollector<T : Any>(
    private val downstream: FlowCollector<T>
) : FlowCollector<ApiResult<T>> {
    override suspend fun emit(value: ApiResult<T>) {
        // Throwing here ends upstream collection, so the caller's catch operator, not this
        // collector, decides what happens next.
        when (value) {
            is ApiResult.Success -> downstream.emit(value.data)
            is ApiResult.Error -> throw ServerException(
                code = value.code,
                msg = value.message
            )
        }
    }
}
