/*
 * Unwraps each ApiResult: a Success payload is passed to the downstream collector, while an Error
 * throws ServerException with its code and message, ending upstream collection.
 */
package com.media.hvfp.mall.msg.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class SystemMsgCollector<T>(private val downstream: FlowCollector<T>)
    : FlowCollector<ApiResult<T>> {
    override suspend fun emit(value: ApiResult<T>) {
        when (value) {
            is ApiResult.Success -> downstream.emit(value.payload)

            is ApiResult.Error ->
                throw ServerException(value.code, value.message)
        }
    }
}
