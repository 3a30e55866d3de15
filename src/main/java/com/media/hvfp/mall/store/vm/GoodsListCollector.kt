/*
 * Unwraps API results for a downstream collector of goods pages. GoodsListFlow uses it as the
 * collector it passes to the source flow.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class GoodsListCollector(private val downstream: FlowCollector<PageEntity<GoodsEntity>>) : FlowCollector<ApiResult<PageEntity<GoodsEntity>>> {

    override suspend fun emit(value: ApiResult<PageEntity<GoodsEntity>>) = when (value) {
        is ApiResult.Success -> {
            downstream.emit(value.payload)
        }
        is ApiResult.Error -> {
            // Throwing here aborts the upstream collect. The error's code and message then travel
            // as an exception to any downstream catch operator.
            throw ServerException(value.code, value.message)
        }
    }
}
