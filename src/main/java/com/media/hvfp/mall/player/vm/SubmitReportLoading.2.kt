package com.media.hvfp.mall.player.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * Runs from onStart, before the upstream request begins.
 */
suspend fun submitReportLoading(model: BaseViewModel) {
    model.resultState.emit(UiState.Loading(true))
}
