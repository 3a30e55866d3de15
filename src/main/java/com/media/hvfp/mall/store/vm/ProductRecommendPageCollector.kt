/*
 * Acts as a collector that re-emits every recommended-products page it receives, unchanged, into
 * productPageFlow on the given StoreVM.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import kotlinx.coroutines.flow.FlowCollector

class ProductRecommendPageCollector(
    private val vm: StoreVM
) : FlowCollector<PageEntity<GoodsEntity>> {

    override suspend fun emit(value: PageEntity<GoodsEntity>) {
        vm.productPageFlow.emit(value)
    }
}
