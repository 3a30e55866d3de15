/*
 * Unwraps ApiResult values for a downstream collector and turns failures into exceptions.
 */
package com.media.hvfp.mall.travel.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class SubmitGoodsCommentCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every value must be an ApiResult. An Error throws ServerException with its code and
        // message, which ends collection.
        when (val result = value as ApiResult<*>) {
            is ApiResult.Success -> {
                downstream.emit(result.payload)
            }
            is ApiResult.Error -> {
                throw ServerException(result.code, result.message)
            }
        }
    }
}
