/*
 * Adapts a collector of plain values to a flow of ApiResult: Success payloads go downstream, and
 * an Error result becomes a ServerException thrown from emit, which ends the upstream collection.
 */
package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class CommentFlowCollector<T>(private val downstream: FlowCollector<T>) :
    FlowCollector<ApiResult<T>> {
    override suspend fun emit(response: ApiResult<T>) {     //向下游发送数据，或者自己处理数据
        when (response) {
            is ApiResult.Success -> downstream.emit(response.payload)
            is ApiResult.Error -> throw ServerException(
                response.code,
                response.message
            )
        }
    }
}
