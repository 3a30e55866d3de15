/*
 * Unwraps each ApiResult for a downstream collector. A Success passes its payload on, while an
 * Error is thrown as a ServerException carrying its code and message.
 */
package com.media.hvfp.mall.player.vm

import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import kotlinx.coroutines.flow.FlowCollector

class AnthologyResultCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<ApiResult<T>> {
    override suspend fun emit(value: ApiResult<T>) {
        when (value) {
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error -> {
                // The throw stops upstream collection, so the error surfaces to an enclosing catch
                // operator rather than to the downstream collector.
                throw ServerException(value.code, value.message)
            }
        }
    }
}
