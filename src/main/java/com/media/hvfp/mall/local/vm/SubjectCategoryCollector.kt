/*
 * Adapts a collector of plain values to ApiResult input. Success payloads are passed on, and an
 * Error throws ServerException, which stops the upstream collection.
 */
package com.media.hvfp.mall.local.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class SubjectCategoryCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<ApiResult<T>>{
    override suspend fun emit(value: ApiResult<T>) {
        when (value) {
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
