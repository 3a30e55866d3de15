/*
 * Adapts a collector of plain values to accept ApiResult items: each Success passes its payload
 * downstream, while an Error becomes a thrown ServerException.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * 辅助收集器：处理 ApiResult 的 Success/Error
 */
class ApiResultCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<ApiResult<T>> {
    override suspend fun emit(value: ApiResult<T>) {
        // Throwing here aborts the surrounding collect, so no later items are delivered.
        when (value) {
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
