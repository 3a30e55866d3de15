/*
 * Terminal collector that forwards each specs-property list unchanged to the shelves view model's
 * specsProperties flow.
 */
package com.media.hvfp.mall.shops.vm

import com.media.hvfp.mall.entity.merchants.SpecsPropertyEntity
import kotlinx.coroutines.flow.FlowCollector

internal class SpecsPropertySink(private val vm: GoodsOnShelvesVM) :
    FlowCollector<List<SpecsPropertyEntity>>{
    override suspend fun emit(value: List<SpecsPropertyEntity>) {
        vm.specsProperties.emit(value)
    }
}
