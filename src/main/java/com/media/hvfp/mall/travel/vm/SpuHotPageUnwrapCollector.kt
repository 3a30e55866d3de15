/*
 * Unwraps each API result for the downstream collector. A success passes its payload on. An error
 * throws a ServerException carrying its code and message, which ends collection of the source.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.HotPageEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * 热门商品
 */
class SpuHotPageUnwrapCollector(private val downstream: FlowCollector<PageEntity<HotPageEntity>>) :
    FlowCollector<ApiResult<PageEntity<HotPageEntity>>> {

    override suspend fun emit(value: ApiResult<PageEntity<HotPageEntity>>) {
        when (value) {
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
