/*
 * Maps any pay-channel failure through ThrowableMapper, logs its code and message, and posts them
 * as an Error to the model's resultState.
 */
package com.media.hvfp.mall.travel.vm

import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun FlowCollector<List<String>>.handlePayChannelError(model: BaseViewModel, e: Throwable) {
    e.printStackTrace()
    val error = ThrowableMapper.toResponseThrowable(e)
    Logger.log("exception", "${error.code}---${error.errMsg}")
    // A 401 code is logged but posts no Error state.
    if (error.code != 401) {
        model.resultState.emit(
            UiState.Error(
                error.code,
                error.errMsg
            )
        )
    }
}
