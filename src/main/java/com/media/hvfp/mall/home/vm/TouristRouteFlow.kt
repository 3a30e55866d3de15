/*
 * Adapts a flow into plain Int values, forwarding successful payloads and turning error results
 * into a thrown ServerException.
 */
package com.media.hvfp.mall.home.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * Unwraps [ApiResult] values from [source], throwing [ServerException] for error results.
 */
class TouristRouteFlow(private val source: Flow<Int>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(object : FlowCollector<Any> {
            override suspend fun emit(value: Any) {
                // A thrown ServerException carries the result's code and message, ends collection
                // of source and propagates to whoever collects this flow.
                when (val response = value as ApiResult<*>) {
                    is ApiResult.Success -> collector.emit(response.payload as Int)
                    is ApiResult.Error -> throw ServerException(response.code, response.message)
                }
            }
        })
    }
}
