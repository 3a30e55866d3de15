/*
 * Unwraps ApiResult values for a downstream collector: Success forwards its payload, while Error
 * throws ServerException with its code and message, which ends collection of the upstream flow.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class MySubjectEmitter<T>(private val downstream: FlowCollector<T>):
    FlowCollector<ApiResult<T>> {
    override suspend fun emit(value: ApiResult<T>) {
        when (value) {
            is ApiResult.Error -> throw ServerException(value.code, value.message)
            is ApiResult.Success -> downstream.emit(value.payload)
        }
    }
}
