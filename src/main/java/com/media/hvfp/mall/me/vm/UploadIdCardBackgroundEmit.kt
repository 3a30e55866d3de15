/*
 * Unwraps an ApiResult inside a flow: Success emits its payload downstream, and Error throws
 * ServerException with its code and message, ending the flow.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

suspend fun <T> FlowCollector<T>.uploadIdCardBackgroundEmit(result: ApiResult<T>) {
    when (result) {
        is ApiResult.Success -> {
            emit(result.payload)
        }

        is ApiResult.Error -> {
            throw ServerException(result.code, result.message)
        }
    }
}
