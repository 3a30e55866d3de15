/*
 * Unwraps each ApiResult for a downstream collector. A success forwards its payload, and an error
 * is thrown as a ServerException, so failures leave the flow as exceptions.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.BlockUserStateEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class BlockUserStateCollector(private val downstream: FlowCollector<BlockUserStateEntity>) :
    FlowCollector<ApiResult<BlockUserStateEntity>> {
    override suspend fun emit(value: ApiResult<BlockUserStateEntity>) {
        when (value) {
            is ApiResult.Success ->
                downstream.emit(value.payload)

            is ApiResult.Error ->
                throw ServerException(
                    value.code,
                    value.message
                )
        }
    }
}
