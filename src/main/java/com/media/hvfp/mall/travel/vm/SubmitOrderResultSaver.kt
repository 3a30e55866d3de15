/*
 * Forwards a submit-order result entity to the view model's submitOrderResult, suspending until
 * that emit returns.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.GroupOrderDetailsVM
import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity

class SubmitOrderResultSaver(private val vm: GroupOrderDetailsVM) {
     suspend operator fun invoke(entity: SubmitOrderResultEntity) {
        vm.submitOrderResult.emit(entity)
    }
}
