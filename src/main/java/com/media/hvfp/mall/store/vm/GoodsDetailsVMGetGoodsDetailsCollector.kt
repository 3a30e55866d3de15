/*
 * Forwards each goods-details entity it receives into the view model's goodsDetails flow,
 * suspending until that emit returns.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity
import kotlinx.coroutines.flow.FlowCollector

class GoodsDetailsVMGetGoodsDetailsCollector(
    private val vm: GoodsDetailsVM
) : FlowCollector<GoodsDetailsEntity> {
    override suspend fun emit(value: GoodsDetailsEntity) {
        vm.goodsDetails.emit(value)
    }
}
