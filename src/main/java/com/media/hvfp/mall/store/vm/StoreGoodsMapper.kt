/*
 * Adapts an ApiResult stream into a page-of-goods stream. A Success passes its payload to the
 * wrapped collector. An Error is thrown as a ServerException carrying its code and message, which
 * ends the upstream collection and surfaces to whatever catches the downstream flow.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class StoreGoodsMapper(
    private val collector: FlowCollector<PageEntity<GoodsEntity>>
) : FlowCollector<ApiResult<PageEntity<GoodsEntity>>> {

    override suspend fun emit(value: ApiResult<PageEntity<GoodsEntity>>) {
        when (value) {
            is ApiResult.Success -> collector.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }

}
