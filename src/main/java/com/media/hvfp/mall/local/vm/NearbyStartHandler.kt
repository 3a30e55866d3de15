/*
 * Signals that a request has begun by emitting Loading(true) to resultState.
 */
package com.media.hvfp.mall.local.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.handleNearbyStart() {
    this.resultState.emit(UiState.Loading(true))
}
