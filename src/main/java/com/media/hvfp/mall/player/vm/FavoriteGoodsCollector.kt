/*
 * Lets a downstream collector of Int? receive ApiResult values. A Success passes its payload on,
 * while an Error is thrown as a ServerException with its code and message, which ends the upstream
 * collection.
 */
package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class FavoriteGoodsCollector(private val collector: FlowCollector<Int?>) :
    FlowCollector<ApiResult<Int?>> {
    override suspend fun emit(value: ApiResult<Int?>) {
        when (value) {
            is ApiResult.Success -> collector.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
