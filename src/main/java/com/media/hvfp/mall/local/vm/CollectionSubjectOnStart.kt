/*
 * Emits Loading(true) on resultState to mark the start of collection.
 */
package com.media.hvfp.mall.local.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.setLoadingStart() {
    resultState.emit(UiState.Loading(true))
}
