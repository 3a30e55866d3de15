/*
 * Marks the view model as loading through resultState when a submit starts.
 */
package com.media.hvfp.mall.me.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun onSubmitStart(viewModel: BaseViewModel) {
    viewModel.resultState.emit(UiState.Loading(true))
}
