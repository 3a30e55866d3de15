/*
 * Adapts a downstream page collector to ApiResult items. Successes pass their payload on, and
 * failures end the stream with a ServerException.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.MyFavoriteStoreEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * 拆包 ApiResult：成功时发出数据，失败时抛出 ServerException
 */
internal class CollectionGoodsV2Collector(
   private val collector: FlowCollector<PageEntity<MyFavoriteStoreEntity>>
) :
    FlowCollector<ApiResult<PageEntity<MyFavoriteStoreEntity>>> {
    /**
     * Throwing aborts the upstream collect, and the exception surfaces at the launch chain's
     * catch. Pages after an Error result are never delivered.
     */
    override suspend fun emit(value: ApiResult<PageEntity<MyFavoriteStoreEntity>>) =
        when (value) {
            is ApiResult.Success -> collector.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
}
