/*
 * Unwraps API results: a success passes its payload downstream, while an error result is thrown as
 * a server exception.
 */
package com.media.hvfp.mall.local.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class SubCommentDownstream<T>(private val downstream: FlowCollector<T>) :
    FlowCollector<ApiResult<T>> {
    override suspend fun emit(value: ApiResult<T>) {
        // Throwing stops collection at the first error result.
        when (value) {
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
