/*
 * Emits a loading state with value true to the view model's result state.
 */
package com.media.hvfp.mall.me.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SubmitReportLoading(private val viewModel: BaseViewModel) {
    suspend fun start(){
        viewModel.resultState.emit(UiState.Loading(true))
    }
}
