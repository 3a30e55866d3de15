/*
 * Adapts a collector of plain values to accept ApiResult: Success payloads go downstream, while an
 * Error is thrown as ServerException with its code and message, ending collection.
 */
package com.media.hvfp.mall.home.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class RecommendPersonCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<ApiResult<T>> {
    override suspend fun emit(value: ApiResult<T>) {
        when (value) {
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code,value.message)
        }
    }
}
