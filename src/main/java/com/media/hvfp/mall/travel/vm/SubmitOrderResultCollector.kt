package com.media.hvfp.mall.travel.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class SubmitOrderResultCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<ApiResult<T>> {
    // Passes on the payload of a success; a failed result is rethrown as ServerException
    override suspend fun emit(value: ApiResult<T>) {
        // Throwing stops the source collection, so values after a failed result are never
        // delivered.
        when (value) {
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
