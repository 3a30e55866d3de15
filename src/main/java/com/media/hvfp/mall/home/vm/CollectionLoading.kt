/*
 * Emits Loading(true) to the model's resultState; collectVideoSubject calls it from onStart,
 * before the upstream flow begins.
 */
package com.media.hvfp.mall.home.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState as NetworkState

internal suspend fun FlowCollector<Boolean>.showCollectionLoading(model: BaseViewModel) {
    model.resultState.emit(NetworkState.Loading(true))
}
