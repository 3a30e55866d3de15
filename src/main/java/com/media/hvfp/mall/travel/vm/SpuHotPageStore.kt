/*
 * Forwards each unwrapped hot page to the travel view model by emitting it into its hotPageFlow.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.TravelHomeVM
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.HotPageEntity

class SpuHotPageStore(private val vm: TravelHomeVM) {
    suspend fun store(entity: PageEntity<HotPageEntity>) {
        vm.hotPageFlow.emit(entity)
    }
}
