/*
 * Forwards a loaded goods page into the view model's goodsPageFlow.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity

class GoodsListStore(private val vm: StoreHomeVM) {

    suspend operator fun invoke(entity: PageEntity<GoodsEntity>) {
        vm.goodsPageFlow.emit(entity)
    }
}
