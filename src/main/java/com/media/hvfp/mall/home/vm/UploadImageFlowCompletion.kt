package com.media.hvfp.mall.home.vm

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * Runs on success, failure or cancellation; the error is non-null only for collector failures or
 * cancellation.
 */
suspend fun FlowCollector<List<String>>.completeUpload(
    viewModel: BaseViewModel,
    e: Throwable?
) {
    e?.also { it.printStackTrace() }.apply {
        Logger.v("cause", toString())
    }
    // The flag tells whether the flow ended with an error
    viewModel.resultState.emit(UiState.Completed(e != null))
}
