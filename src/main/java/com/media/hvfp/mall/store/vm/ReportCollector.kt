/*
 * Adapts ApiResult items for a plain collector: Success payloads are forwarded, and an Error ends
 * collection by throwing ServerException with its code and message.
 */
package com.media.hvfp.mall.store.vm

import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import kotlinx.coroutines.flow.FlowCollector

class ReportCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<ApiResult<T>> {
    override suspend fun emit(value: ApiResult<T>) {
        when (value) {
            is ApiResult.Success -> collector.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
