/*
 * Emits Loading(true) to the view model's result state and is generic over the flow's element
 * type.
 */
package com.media.hvfp.mall.local.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun <T> FlowCollector<T>.onSubjectDetailsStart(model: BaseViewModel) {
    model.resultState.emit(UiState.Loading(true))
}
