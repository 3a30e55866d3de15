/*
 * Unwraps each API result: success payloads go to the wrapped collector, and server errors become
 * exceptions.
 */
package com.media.hvfp.mall.me.vm

import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import kotlinx.coroutines.flow.FlowCollector

/**
 * 明细
 */
internal class AnthologyDetailsCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<ApiResult<T>> {

    override suspend fun emit(value: ApiResult<T>) {
        // An Error result throws instead of emitting, which ends the upstream collection at that
        // point.
        when (value) {
            // 校验后台错误信息
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error -> throw ServerException(
                value.code,
                value.message
            )

        }
    }
}
