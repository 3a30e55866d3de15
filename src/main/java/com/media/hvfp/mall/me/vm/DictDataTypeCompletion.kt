/*
 * Logs the completion cause and emits Completed, flagged true only when the flow ended with an
 * error.
 */
package com.media.hvfp.mall.me.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState
import logging.Logger

internal suspend fun dictDataTypeCompletion(model: BaseViewModel, e: Throwable?){
    Logger.log("cause", (e?.stackTraceToString()).toString())
    model.resultState.emit(UiState.Completed(e != null))
}
