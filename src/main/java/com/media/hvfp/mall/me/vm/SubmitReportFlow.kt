/*
 * Unwraps API results into plain Int values, turning each error result into an exception that ends
 * collection.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class SubmitReportFlow(private val source: Flow<ApiResult<Int>>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // The first Error stops the source, so results after it are never emitted.
        source.collect { apiResult ->
            when (apiResult) {
                is ApiResult.Success -> collector.emit(apiResult.payload)
                is ApiResult.Error -> throw ServerException(apiResult.code, apiResult.message)
            }
        }
    }
}
