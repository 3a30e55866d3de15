/*
 * Emits UiState.Loading(true) on the view model's resultState to signal loading.
 */
package com.media.hvfp.mall.travel.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.showPayChannelLoading() {
     this.resultState.emit(value = UiState.Loading(true))
}
