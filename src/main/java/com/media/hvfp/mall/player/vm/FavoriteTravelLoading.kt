/*
 * Emits Loading(true) on resultState when the request flow starts collecting.
 */
package com.media.hvfp.mall.player.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 加载中管回调
 *
 */
suspend fun BaseViewModel.favoriteTravelLoading() {
    resultState.emit(UiState.Loading(true))
}
