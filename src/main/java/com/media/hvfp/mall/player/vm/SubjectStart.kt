/*
 * onStart handler that sets the view model's result state to Loading(true) before the upstream
 * flow begins emitting values.
 */
package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SubjectStart(private val viewModel: BaseViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        viewModel.resultState.emit(UiState.Loading(true))
    }
}
