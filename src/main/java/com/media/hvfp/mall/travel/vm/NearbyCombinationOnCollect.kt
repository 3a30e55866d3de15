/*
 * Forwards each collected nearby combination page to the travel list view model by emitting it
 * into nearbyCombinationPage, suspending until that emit returns.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.TravelListVM
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity

internal class NearbyCombinationOnCollect(
    private val vm: TravelListVM
) : suspend (PageEntity<CombinationPageEntity>) -> Unit {

    override suspend fun invoke(value: PageEntity<CombinationPageEntity>) {
        vm.nearbyCombinationPage.emit(value)
    }

}
