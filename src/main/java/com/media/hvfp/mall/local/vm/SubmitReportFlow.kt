/*
 * Turns ApiResult values into plain Int data. Success passes its data to the collector, while
 * Error throws a ServerException with its code and message, ending collection.
 */
package com.media.hvfp.mall.local.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class SubmitReportFlow(
    private val flow: Flow<ApiResult<out Int>>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect { response ->
            when (response) {
                is ApiResult.Success -> collector.emit(response.data)
                is ApiResult.Error -> throw ServerException(response.code, response.message)
            }
        }
    }
}
