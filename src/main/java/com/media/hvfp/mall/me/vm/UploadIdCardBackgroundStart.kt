/*
 * Emits UiState.Loading(true) on resultState; it is called from onStart before upstream
 * collection.
 */
package com.media.hvfp.mall.me.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.uploadIdCardBackgroundStart() {
    resultState.emit(UiState.Loading(true))
}
