/*
 * Adapts a collector of plain values to accept ApiResult wrappers, passing payloads on and
 * throwing on error results.
 */
package com.media.hvfp.mall.local.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

// 解包 ApiResult：成功时向下游发送数据，失败时抛出 ServerException
class ApiResultUnwrapCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<ApiResult<T>> {
    override suspend fun emit(value: ApiResult<T>) {
        // The ServerException escapes the upstream collect call and ends the flow unless a catch
        // operator handles it.
        when (value) {
            is ApiResult.Success<T> -> downstream.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
