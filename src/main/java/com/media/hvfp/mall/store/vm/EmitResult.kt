/*
 * Emits a Success's data and throws an Error as a ServerException carrying its code and message,
 * ending the flow.
 */
package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal suspend fun <T> FlowCollector<T>.emitResult(result: ApiResult<T>) {
    when (result) {
        is ApiResult.Success -> emit(result.data)
        is ApiResult.Error -> throw ServerException(result.code, result.message)
    }
}
