/*
 * Adapts a collector of payloads so it accepts ApiResult values: Success forwards its payload
 * downstream, while Error throws ServerException with its code and message, ending the collection.
 */
package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class ResultCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<ApiResult<T>> {
    override suspend fun emit(value: ApiResult<T>) {
        when (value) {
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.errorMsg)
        }
    }
}
