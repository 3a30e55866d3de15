/*
 * Emits UiState.Loading(true) to the base view model's resultState when collection starts.
 */
package com.media.hvfp.mall.me.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ShippingAddressLoading(
    private val vm: BaseViewModel
) {
    suspend fun start() {
        vm.resultState.emit(UiState.Loading(true))
    }
}
