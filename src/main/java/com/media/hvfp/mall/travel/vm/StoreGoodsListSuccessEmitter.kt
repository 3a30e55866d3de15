/*
 * Hands one loaded page of SPU entries to the aggregation view model's spuPageFlow, and suspends
 * until that emit returns.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.SecondaryAggregationVM
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.merchants.SpuPageEntity

suspend fun storeGoodsListSuccessEmitter(vm: SecondaryAggregationVM, entity: PageEntity<SpuPageEntity>) {
    vm.spuPageFlow.emit(entity)
}
