/*
 * Both functions put the shared result state into loading. The first can only be called inside a
 * flow collector.
 */
package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun FlowCollector<Int>.showSubmitReportLoading(viewModel: BaseViewModel) {
    viewModel.resultState.emit(UiState.Loading(true))
}

suspend fun submitReportLoading(model: BaseViewModel) {
    model.resultState.emit(UiState.Loading(true))
}
