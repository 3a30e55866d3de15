/*
 * Signals that pickup point loading has started by emitting UiState.Loading(true) on the given
 * view model's resultState.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.PickupPointEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun FlowCollector<List<PickupPointEntity>>.emitPickupPointLoading(vm: BaseViewModel) {
    vm.resultState.emit(UiState.Loading(true))
}
