/*
 * Wraps an ApiResult flow so that collectors receive only payloads. An Error throws
 * ServerException with its code and message, which ends collection, so no later results reach the
 * collector.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class UploadIdCardFrontFlow(private val upstream: Flow<ApiResult<String>>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { result ->
            val data = when (result) {
                is ApiResult.Success -> result.payload
                is ApiResult.Error -> throw ServerException(result.code, result.message)
            }
            collector.emit(data)
        }
    }
}
