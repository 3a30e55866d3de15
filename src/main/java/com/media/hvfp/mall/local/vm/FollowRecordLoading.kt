/*
 * Emits a Loading(true) state into the view model's result state.
 */
package com.media.hvfp.mall.local.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.followRecordLoading() {
    resultState.emit(UiState.Loading(true))
}
