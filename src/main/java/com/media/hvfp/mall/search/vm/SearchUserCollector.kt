/*
 * Unwraps ApiResult values for SearchUserFlow: a success passes its payload downstream, and an
 * error ends collection by throwing.
 */
package com.media.hvfp.mall.search.vm

import kotlinx.coroutines.flow.FlowCollector

import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class SearchUserCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<ApiResult<T>> {

    override suspend fun emit(value: ApiResult<T>) {
        // The ServerException carries the error's code and message up to the flow's catch or
        // caller.
        when (value) {
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
