/*
 * Adapts a collector of plain values to accept ApiResult wrappers, forwarding success data
 * downstream.
 */
package com.media.hvfp.mall.local.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * 收集器
 * @property downstream FlowCollector<T>
 */
class CommentReplayCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<ApiResult<T>> {
    override suspend fun emit(value: ApiResult<T>) {
        // An Error result throws ServerException with its code and message, ending the collection
        // for the caller.
        when (value) {
            is ApiResult.Success -> downstream.emit(value.data)
            is ApiResult.Error -> throw ServerException(code = value.code, msg = value.msg)
        }
    }
}
