/*
 * Unwraps each API result for the downstream collector. A success forwards its payload, and an
 * error becomes a thrown ServerException that ends collection of the source.
 */
package com.media.hvfp.mall.travel.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class UpdateGoodsCommentCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<ApiResult<Boolean>> {

    override suspend fun emit(value: ApiResult<Boolean>) {
        when (value) {
            is ApiResult.Success<Boolean> -> {
                downstream.emit(value.payload)
            }

            is ApiResult.Error -> throw ServerException(value.code, value.message)

        }
    }
}
