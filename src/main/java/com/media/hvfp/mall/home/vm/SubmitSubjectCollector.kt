/*
 * Unwraps each ApiResult for a downstream collector. Success passes its payload on; Error throws a
 * ServerException with its code and message, which ends collection of the upstream.
 */
package com.media.hvfp.mall.home.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * 转换服务端返回的结果集，失败时手动抛出一个自定义ServerException
 * 供给下游的catch 捕获
 */
class SubmitSubjectCollector<T>(private val downstream: FlowCollector<T>) :
    FlowCollector<ApiResult<T>> {
    override suspend fun emit(value: ApiResult<T>) = when (value) {
        is ApiResult.Success -> {
            downstream.emit(value.payload)
        }

        is ApiResult.Error -> {
            throw ServerException(value.code, value.message)
        }
    }
}
