/*
 * Wraps an ApiResult flow as a cold flow of pages, unwrapping each item through
 * CollectionGoodsV2Collector.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.MyFavoriteStoreEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

/**
 * 收藏商品隔离
 *
 */
internal fun Flow<ApiResult<PageEntity<MyFavoriteStoreEntity>>>.collectionGoodsFlow(): Flow<PageEntity<MyFavoriteStoreEntity>> =
    object : Flow<PageEntity<MyFavoriteStoreEntity>> {
        override suspend fun collect(collector: FlowCollector<PageEntity<MyFavoriteStoreEntity>>) {
            // A new adapter is built on each collect call, so every collector drives its own
            // upstream collection.
            this@collectionGoodsFlow.collect(CollectionGoodsV2Collector(collector))
        }
    }
