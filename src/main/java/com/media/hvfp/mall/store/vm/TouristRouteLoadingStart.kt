/*
 * Signals loading by emitting UiState.Loading(true) to the view model's resultState from a
 * coroutine.
 */
package com.media.hvfp.mall.store.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class TouristRouteLoadingStart(
    private val viewModel: BaseViewModel,
) {
    suspend fun start() {
        viewModel.resultState.emit(value = UiState.Loading(true))
    }
}
