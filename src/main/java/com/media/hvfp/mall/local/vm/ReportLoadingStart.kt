/*
 * Publishes a loading state to the given view model's result state flow.
 */
package com.media.hvfp.mall.local.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/* 1) 进入时通知 Loading */
internal suspend fun LocalImageTextVM.reportLoadingStart(model: BaseViewModel) {
    model.resultState.emit(UiState.Loading(true))
}
