/*
 * Stores each unwrapped category list by emitting it into the categoryListFlow of the given
 * TravelHomeVM.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.TravelHomeVM
import com.media.hvfp.mall.travel.entity.CategoryListEntity

class CategoryListStoreAction(private val vm: TravelHomeVM) : suspend (List<CategoryListEntity>) -> Unit {

    override suspend operator fun invoke(list: List<CategoryListEntity>) {
        vm.categoryListFlow.emit(list)
    }
}
