/*
 * Flattens a page of favourite stores into one goods list for the view model's spu list flow.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.MyFavoriteStoreEntity
import com.media.hvfp.mall.entity.consumer.Spu

/**
 * 自动维护 `GoodsCollectionVM` 的 `spuList` 状态。
 *
 * @see GoodsCollectionVM.spuListFlow
 */
internal suspend fun GoodsCollectionVM.emitSpuList(page: PageEntity<*>) {
    val spuList = ArrayList<Spu>()
    // An empty page emits an empty list, and items that are not MyFavoriteStoreEntity fail the
    // cast.
    page.list.forEach { entity ->
        spuList.addAll((entity as MyFavoriteStoreEntity).spuList)
    }
    getSpuListFlow().emit(spuList)
}
