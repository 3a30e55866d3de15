/*
 * Emits Loading(true) on the shared model's resultState when the pay-channel request starts.
 */
package com.media.hvfp.mall.store.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class OrderDetailsVMGetPayChannelStart(
    private val model: BaseViewModel
) {

    suspend fun handle() {
        model.resultState.emit(UiState.Loading(true))
    }
}
