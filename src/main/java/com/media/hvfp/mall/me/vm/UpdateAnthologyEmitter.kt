/*
 * Relays every Boolean collected from a flow into the view model's addSubjectResult, so collecting
 * a flow with this forwards its values unchanged.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.AddAnthologyVM

import kotlinx.coroutines.flow.FlowCollector

internal class UpdateAnthologyEmitter(
    private val vm: AddAnthologyVM,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        vm.addSubjectResult.emit(value)
    }
}
