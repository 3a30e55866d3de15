/*
 * Sets the view model's resultState to loading. Its signature fits the start action taken by
 * Flow.onStart.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class UploadImageLoadingStarter(
    private val viewModel: BaseViewModel,
) : suspend (FlowCollector<String>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String>) {
        viewModel.resultState.emit(UiState.Loading(true))
    }
}
