/*
 * Adapts a plain-value collector to take ApiResult items, passing success payloads downstream.
 */
package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class ApiResultUnwrapper<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<ApiResult<T>> {
    override suspend fun emit(value: ApiResult<T>) {
        // An Error aborts the upstream collection by throwing ServerException carrying its code
        // and message.
        when (value) {
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
