/*
 * Unwraps ApiResult values into plain Int results: each Success passes its payload downstream, and
 * the first Error ends collection by throwing a ServerException with that result's code and
 * message.
 */
package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class SubmitReportResultFlow(private val source: Flow<ApiResult<Int>>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect { result ->
            when (result) {
                is ApiResult.Success -> {
                    collector.emit(value = result.payload)
                }

                is ApiResult.Error -> {
                    throw ServerException(result.code, result.message)
                }
            }
        }
    }
}
