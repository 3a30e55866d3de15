/*
 * Unwraps API results for a downstream collector: a success payload passes through, and an error
 * result throws ServerException with its code and message, which ends collection.
 */
package com.media.hvfp.mall.shops.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class SpecsPropertyValueEmitter<T>(private val downstream: FlowCollector<T>) : FlowCollector<ApiResult<T>> {

    override suspend fun emit(value: ApiResult<T>) {
        when(value) {
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error -> throw ServerException(
                value.code,
                value.message
            )
        }
    }
}
