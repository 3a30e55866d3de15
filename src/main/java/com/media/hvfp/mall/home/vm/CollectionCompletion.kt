/*
 * Logs the completion cause and emits Completed to the model's resultState, passing true only when
 * the flow ended with an exception.
 */
package com.media.hvfp.mall.home.vm

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState as NetworkState

internal suspend fun FlowCollector<Boolean>.showCollectionCompletion(model: BaseViewModel, e: Throwable?) {
    Logger.log("cause", e?.stackTraceToString().toString())
    model.resultState.emit(NetworkState.Completed(e != null))
}
