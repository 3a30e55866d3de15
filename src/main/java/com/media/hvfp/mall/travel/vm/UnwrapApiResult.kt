package com.media.hvfp.mall.travel.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * Unwraps a single [ApiResult] emission: emits the [ApiResult.Success.payload] to the
 * downstream collector or throws the failure as a [ServerException].
 */
suspend fun <T> unwrapApiResult(downstream: FlowCollector<T>, result: ApiResult<T>) {
    // Error throws instead of emitting, so the surrounding flow stops at the first failed result.
    when (result) {
        is ApiResult.Success -> downstream.emit(result.payload)
        is ApiResult.Error -> throw ServerException(result.code, result.message)
    }
}
