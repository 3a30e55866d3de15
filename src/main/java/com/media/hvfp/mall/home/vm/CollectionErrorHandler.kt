/*
 * Maps a collection failure to a response error, logs its code and message, and emits it as an
 * Error state.
 */
package com.media.hvfp.mall.home.vm

import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState as NetworkState

internal suspend fun FlowCollector<Boolean>.handleCollectionError(model: BaseViewModel, e: Throwable) {
    e.printStackTrace()
    val exception = ThrowableMapper.toResponseThrowable(e)
    Logger.log("exception", exception.code.toString() + "---" + exception.errMsg)
    // Code 401 is logged but emits no Error state.
    if (exception.code != 401) {
        model.resultState.emit(NetworkState.Error(exception.code, exception.errMsg))
    }
}
