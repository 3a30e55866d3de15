/*
 * Turns a stream of API results into a stream of submit payloads. Each success is unwrapped, and
 * the first error is thrown as a ServerException.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * 结算提交结果流
 */
internal class SubmitResultFlow(
    private val upstream: Flow<ApiResult<Int>>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Throwing inside this lambda ends the upstream collection, so results after an error are
        // never delivered.
        upstream.collect { result ->
            when (result) {
                is ApiResult.Success -> collector.emit(result.payload)
                is ApiResult.Error -> throw ServerException(result.code, result.message)
            }
        }
    }
}
