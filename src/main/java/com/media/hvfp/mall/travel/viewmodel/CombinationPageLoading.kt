/*
 * Signals the start of a page load by emitting UiState.Loading(true) on resultState.
 */
package com.media.hvfp.mall.travel.viewmodel

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.showCombinationPageLoading() {
    resultState.emit(UiState.Loading(true))
}
