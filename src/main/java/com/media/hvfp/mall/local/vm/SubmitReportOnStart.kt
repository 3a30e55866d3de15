/*
 * Marks the start of report submission by emitting Loading(true) to the view model's result state.
 */
package com.media.hvfp.mall.local.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SubmitReportOnStart(
    private val model: BaseViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Int>) {
        model.resultState.emit(UiState.Loading(true))
    }
}
