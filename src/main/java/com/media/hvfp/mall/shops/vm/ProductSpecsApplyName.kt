/*
 * Writes the selected property's name into each fetched item in place, then emits the list through
 * the view model's propertyValues.
 */
package com.media.hvfp.mall.shops.vm

import com.media.hvfp.mall.entity.merchants.SpecsPropertyEntity

class ProductSpecsApplyName(
    private val vm: GoodsOnShelvesVM,
    private val propertyEntity: SpecsPropertyEntity
) {

    suspend operator fun invoke(list: List<SpecsPropertyEntity>) {
        list.forEach {
            it.propertyName = propertyEntity.name
        }
        vm.propertyValues.emit(list)
    }

}
