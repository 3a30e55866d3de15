/*
 * Passes each submit-order result it receives, unchanged, into the order view model's
 * submitOrderFlow, acting as the collector given to collectLatest.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.RuralTravelOrderVM
import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity

internal class SubmitOrderResultEmitter(
    private val vm: RuralTravelOrderVM,
) : suspend (SubmitOrderResultEntity) -> Unit {

    override suspend fun invoke(value: SubmitOrderResultEntity) {
        vm.submitOrderFlow.emit(value)
    }
}
