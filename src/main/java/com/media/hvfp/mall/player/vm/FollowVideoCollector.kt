/*
 * Unwraps API results for a downstream collector. Success data is passed on, and an error result
 * is thrown as a ServerException, which ends the collection.
 */
package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class FollowVideoCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<ApiResult<T>> {
    override suspend fun emit(value: ApiResult<T>) {
        when (value) {
            is ApiResult.Success -> downstream.emit(value.data)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
