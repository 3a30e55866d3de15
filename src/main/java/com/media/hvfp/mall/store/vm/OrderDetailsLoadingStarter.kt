/*
 * Marks the model's resultState as loading by emitting UiState.Loading(true).
 */
package com.media.hvfp.mall.store.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.showOrderDetailsLoading() {
    resultState.emit(UiState.Loading(true))
}
