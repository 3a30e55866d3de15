/*
 * Forwards a submitted order result entity into the view model's submitOrderFlow, suspending until
 * emit returns.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.TravelOrdersfgVM
import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity

class SubmitOrderCollector(
    private val vm: TravelOrdersfgVM
) {
    suspend operator fun invoke(entity: SubmitOrderResultEntity) {
        vm.submitOrderFlow.emit(entity)      //核心代码
    }
}
