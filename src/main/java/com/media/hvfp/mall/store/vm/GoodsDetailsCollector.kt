/*
 * Adapts a collector of plain values to take ApiResult items: a success passes its payload on, and
 * an error throws a ServerException.
 */
package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * Class: [GoodsDetailsCollector]
 */
class GoodsDetailsCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<ApiResult<T>> {

    override suspend fun emit(value: ApiResult<T>) {
        when (value) {
            is ApiResult.Success -> {
                // Runs in the caller's coroutine, so any exception from downstream reaches the
                // upstream collect.
                downstream.emit(value.payload)
            }
            is ApiResult.Error -> {
                // An error result ends the flow with a ServerException
                throw (ServerException(code = value.code, msg = value.message))
            }
        }
    }

}
