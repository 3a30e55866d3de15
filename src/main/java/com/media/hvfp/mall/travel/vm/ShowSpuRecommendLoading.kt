package com.media.hvfp.mall.travel.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * Emits the "loading" state to the UI when the SPU-recommend flow starts.
 */
suspend fun showSpuRecommendLoading(model: BaseViewModel) {
    // Runs from onStart, so Loading shows before any request is collected.
    model.resultState.emit(UiState.Loading(true))
}
