/*
 * Builds the collect action that forwards each received entity list to the view model's listFlow.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.SecondaryAggregationVM
import com.media.hvfp.mall.travel.entity.ListByIdsEntity

fun spuListSink(vm: SecondaryAggregationVM): suspend (List<ListByIdsEntity>) -> Unit {
    return {
        vm.listFlow.emit(it)
    }
}
