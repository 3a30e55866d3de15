/*
 * Unwraps API results for a downstream collector: successes pass on their payload, and errors
 * become exceptions.
 */
package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class VideoCommentStampRecordCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<ApiResult<T>> {

    override suspend fun emit(value: ApiResult<T>) {
        when (value) {
            is ApiResult.Success -> {
                downstream.emit(value.payload)
            }
            is ApiResult.Error -> {
                // Throwing here ends the source collection, and the ServerException carries the
                // server's code and message to the flow's catch operator.
                throw ServerException(value.code, value.message)
            }
        }
    }

}
