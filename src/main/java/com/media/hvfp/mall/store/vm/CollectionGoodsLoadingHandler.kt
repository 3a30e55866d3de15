/*
 * Signals a starting request by emitting UiState.Loading(true) on resultState.
 */
package com.media.hvfp.mall.store.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.showCollectionGoodsLoading() {
    resultState.emit(UiState.Loading(true))
}
