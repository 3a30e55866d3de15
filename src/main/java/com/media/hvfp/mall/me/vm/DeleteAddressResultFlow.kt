/*
 * Adapts a flow of ApiResult values into a flow of plain Boolean payloads, passing each success
 * through and turning an error into a thrown exception.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class DeleteAddressResultFlow(val flow: Flow<ApiResult<Boolean>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(object : FlowCollector<ApiResult<Boolean>> {
            override suspend fun emit(value: ApiResult<Boolean>) {
                when (value) {
                    is ApiResult.Success -> {
                        collector.emit(value.payload)
                    }
                    is ApiResult.Error -> {
                        // Throwing stops collection of the upstream flow, so a downstream catch
                        // receives a ServerException carrying the error's code and message.
                        throw ServerException(value.code, value.message)
                    }
                }
            }
        })
    }
}
