/*
 * Signals that a pay-channel request has started by posting Loading(true) to the given model's
 * resultState.
 */
package com.media.hvfp.mall.travel.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun FlowCollector<List<String>>.showPayChannelLoading(model: BaseViewModel) {
    model.resultState.emit(UiState.Loading(true))
}
