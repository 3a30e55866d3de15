/*
 * Wraps an ApiResult flow as a flow of payloads that re-collects the source on every collect call.
 */
package com.media.hvfp.mall.travel.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

// Emits the payload of successful results and throws on server errors.
internal class SpuRecommendPageFlow<T : Any>(
    private val flow: Flow<ApiResult<T>>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect {
            when (it) {
                is ApiResult.Success -> {
                    collector.emit(it.payload)
                }
                is ApiResult.Error -> {
                    // Throwing here aborts the source collection. Any later results are never
                    // read, and downstream catch operators receive the ServerException.
                    throw ServerException(it.code, it.message)
                }
            }
        }
    }
}
