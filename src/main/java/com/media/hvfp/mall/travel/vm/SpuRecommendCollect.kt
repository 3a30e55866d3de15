/*
 * Forwards each collected page unchanged to the view model's spuRecommendPage, suspending until
 * that emit returns.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.TravelListVM
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.SpuRecommendPageEntity

suspend fun spuRecommendCollect(vm: TravelListVM, entity: PageEntity<SpuRecommendPageEntity>) {
    vm.spuRecommendPage.emit(entity)
}
