/*
 * Unwraps each ApiResult for a downstream collector. A success payload is passed on with an
 * unchecked cast, while an error becomes a thrown ServerException carrying its code and message.
 */
package com.media.hvfp.mall.app

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class OssConfigResultCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(value: ApiResult<*>) {
        when (value) {
            is ApiResult.Success -> {
                @Suppress("UNCHECKED_CAST")
                downstream.emit(value.payload as T)
            }
            is ApiResult.Error -> {
                throw ServerException(value.code, value.message)
            }
        }
    }
}
