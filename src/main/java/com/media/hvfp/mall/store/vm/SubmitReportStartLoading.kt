/*
 * Emits UiState.Loading(true) on model.resultState each time run is called, marking a request as
 * in progress.
 */
package com.media.hvfp.mall.store.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SubmitReportStartLoading(
    private val model: BaseViewModel
) {
    suspend fun run() {
        model.resultState.emit(UiState.Loading(true))
    }
}
