/*
 * Turns a flow of Boolean results into a plain Boolean flow. Collection is cold, so each collect
 * call collects the wrapped flow again. The first error result ends that collection by throwing.
 */
package com.media.hvfp.mall.msg.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

// Unwraps each result, failing the flow with a ServerException on an error result
internal class ReadSystemMsgFlow(private val flow: Flow<ApiResult<Boolean>>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect {
            when (it) {
                is ApiResult.Success -> {
                    collector.emit(it.payload)
                }
                is ApiResult.Error -> {
                    throw ServerException(it.code, it.message)
                }
            }
        }
    }
}
