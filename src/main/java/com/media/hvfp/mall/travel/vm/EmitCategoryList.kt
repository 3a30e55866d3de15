/*
 * Pushes a loaded category list into the given NearbyTravelMapVM's categoryList flow;
 * loadCategoryList calls it for each collected list.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.NearbyTravelMapVM
import com.media.hvfp.mall.entity.consumer.GoodsCategoryEntity

/** 更新地图分类列表 */
suspend fun emitCategoryList(list: List<GoodsCategoryEntity>, vm: NearbyTravelMapVM) {
    vm.categoryList.emit(list)
}
