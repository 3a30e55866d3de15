/*
 * Emits a loading state on the view model when the address-modify flow starts.
 */
package com.media.hvfp.mall.me.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ModifyAddressStart(
    private val model: BaseViewModel
) {
    suspend operator fun invoke() {
    model.resultState.emit(UiState.Loading(true))
    }
}
