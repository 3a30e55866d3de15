/*
 * Emits a loading state to the view model when the upload flow starts collecting.
 */
package com.media.hvfp.mall.home.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun FlowCollector<List<String>>.showUploadLoading(viewModel: BaseViewModel) {
    viewModel.resultState.emit(UiState.Loading(true))
}
