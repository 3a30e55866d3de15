/*
 * Unwraps each ApiResult from an upstream flow: a Success payload is passed to the downstream
 * collector, and an Error is thrown as a ServerException.
 */
package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class CancelOrderResultCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Throwing here ends collection of the upstream flow.
        when (val result = value as ApiResult<*>) {
            is ApiResult.Success ->
                downstream.emit(result.payload as T)
            is ApiResult.Error ->
                throw ServerException(result.code, result.errorMsg)
        }
    }
}
