/*
 * Emits Loading(true) on resultState to show that a detail request is in progress.
 */
package com.media.hvfp.mall.store.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.showGetDetailLoading() {
	resultState.emit(UiState.Loading(true))
}
