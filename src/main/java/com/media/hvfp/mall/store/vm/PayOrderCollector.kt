/*
 * Unwraps each ApiResult from an untyped upstream. A successful payload is passed downstream, and
 * an error is turned into a thrown ServerException.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class PayOrderCollector(
    private val downstream: FlowCollector<SubmitOrderResultEntity>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Upstream values must be ApiResult. Any other value fails this cast and ends collection
        // with an exception.
        val result = value as ApiResult<SubmitOrderResultEntity>

        when (result) {
            is ApiResult.Success -> {
                downstream.emit(result.payload)
            }
            is ApiResult.Error -> {
                // Throwing here stops collection of the upstream, so later values are not read.
                throw ServerException(result.code, result.message)
            }
        }
    }
}
