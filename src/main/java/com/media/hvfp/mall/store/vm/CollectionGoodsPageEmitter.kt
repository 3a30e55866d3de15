/*
 * Pushes one loaded favorite-store page into the flow that getFavoriteStorePageFlow returns on the
 * given view model.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.MyFavoriteStoreEntity

suspend fun GoodsCollectionVM.emitCollectionGoodsPage(entity: PageEntity<MyFavoriteStoreEntity>) {
    getFavoriteStorePageFlow().emit(entity)
}
