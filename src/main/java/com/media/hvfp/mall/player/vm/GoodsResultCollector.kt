/*
 * Unwraps each upstream ApiResult for a downstream collector, forwarding success payloads cast to
 * T and throwing ServerException for error results.
 */
package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class GoodsResultCollector<T>(private val collector: FlowCollector<T>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not an ApiResult fails here with ClassCastException; the type argument T
        // is not checked.
        val result = (value as ApiResult<T>)
        when (result) {
            is ApiResult.Success -> {
                @Suppress("UNCHECKED_CAST")
                collector.emit(result.payload as T)
            }

            is ApiResult.Error -> {
                throw ServerException(result.code, result.message)
            }
        }
    }

}
