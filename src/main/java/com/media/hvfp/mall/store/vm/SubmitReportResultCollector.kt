/*
 * Unwraps ApiResult values for a wrapped collector: each Success payload is passed on, while an
 * Error throws ServerException with its code and message, so the failure propagates out of collect
 * and stops collection.
 */
package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class SubmitReportResultCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<ApiResult<T>> {
    override suspend fun emit(value: ApiResult<T>) {
        when (value) {
            is ApiResult.Success -> collector.emit(value.payload)
            is ApiResult.Error -> throw ServerException(
                value.code,
                value.message
            )
        }
    }
}
