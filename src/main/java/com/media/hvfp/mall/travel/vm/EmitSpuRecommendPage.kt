package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.TravelListVM
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.SpuRecommendPageEntity

/**
 * Forwards the SPU recommendation page received from the server to
 * [TravelListVM.spuRecommendPage].
 */
suspend fun emitSpuRecommendPage(
        vm: TravelListVM,
        entity: PageEntity<SpuRecommendPageEntity>
) {
    // Called from collectLatest, so a newer page cancels this call if it is still suspended.
    vm.spuRecommendPage.emit(entity)
}
