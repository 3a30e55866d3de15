/*
 * Start action for the stamp record flow that puts the result state into Loading(true) before any
 * value arrives.
 */
package com.media.hvfp.mall.local.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class StampRecordLoadingStarter(
    private val viewModel: BaseViewModel
) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        viewModel.resultState.emit(UiState.Loading(true))
    }
}
