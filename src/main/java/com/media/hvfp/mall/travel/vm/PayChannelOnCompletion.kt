/*
 * Logs the completion cause, which prints as "null" on a normal end. It then emits a Completed
 * state flagged true only when a cause was given.
 */
package com.media.hvfp.mall.travel.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class PayChannelOnCompletion(
    private val model: BaseViewModel
) {
    suspend fun run(cause: Throwable?) {
        Logger.log("cause", cause?.stackTraceToString().toString())
        model.resultState.emit(UiState.Completed(cause != null))
    }
}
