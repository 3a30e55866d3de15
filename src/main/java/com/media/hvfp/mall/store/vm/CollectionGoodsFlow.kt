/*
 * Adapts a flow of ApiResult pages into a flow of plain pages. Each collect wraps the downstream
 * collector in CollectionGoodsCollector, so an Error result surfaces as a ServerException thrown
 * from collection.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.MyFavoriteStoreEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class CollectionGoodsFlow(private val flow: Flow<ApiResult<PageEntity<MyFavoriteStoreEntity>>>) : Flow<PageEntity<MyFavoriteStoreEntity>> {
    override suspend fun collect(collector: FlowCollector<PageEntity<MyFavoriteStoreEntity>>) {
        flow.collect(CollectionGoodsCollector(collector))
    }
}
