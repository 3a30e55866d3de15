/*
 * Wraps a flow of API results as a flow of string lists and passes each successful payload to the
 * collector.
 */
package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class OrderDetailsVMGetPayChannelFlow(
    private val upstream: Flow<ApiResult<List<String>>>
) : Flow<List<String>> {

    override suspend fun collect(collector: FlowCollector<List<String>>) {
        upstream.collect {
            // An error result throws a ServerException with its code and message, which stops
            // collecting upstream, so any later results are never read.
            when(it) {
                is ApiResult.Success -> collector.emit(it.onSuccess())
                is ApiResult.Error -> throw ServerException(it.code, it.message)
            }
        }
    }
}
