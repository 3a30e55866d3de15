/*
 * Emits UiState.Loading(true) on the view model's resultState; the loader calls it from onStart.
 */
package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun FlowCollector<Boolean>.showCollectionLoading(viewModel: BaseViewModel) {
    viewModel.resultState.emit(UiState.Loading(true))
}
