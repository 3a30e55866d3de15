/*
 * Unwraps API results one by one for goods comment flows.
 */
package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/** Passes successful payloads downstream and turns error results into a [ServerException]. */
class GoodsCommentResultCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<ApiResult<T>> {
    /**
     * A success suspends until downstream takes the payload. An error throws inside the upstream
     * collect, which stops it, and the exception reaches operators such as catch.
     */
    override suspend fun emit(value: ApiResult<T>) {
        when (value) {
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
