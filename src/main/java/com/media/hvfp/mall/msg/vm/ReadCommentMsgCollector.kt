/*
 * Unwraps each ApiResult: a Success passes its Boolean payload to the wrapped collector, and an
 * Error throws a ServerException with the result's code and message.
 */
package com.media.hvfp.mall.msg.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * Forwards the payload of successful results downstream and throws a
 * [ServerException] for failed ones.
 */
internal class ReadCommentMsgCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<ApiResult<Boolean>> {

    override suspend fun emit(value: ApiResult<Boolean>) {
        when (value) {
            is ApiResult.Success -> {
                val payload: Boolean = value.payload

                downstream.emit(payload)
            }
            is ApiResult.Error -> {
                // The throw aborts collection, so the catch stage in readCommentMsgFlow handles
                // the error.
                throw ServerException(value.code, value.message)
            }
        }
    }
}
