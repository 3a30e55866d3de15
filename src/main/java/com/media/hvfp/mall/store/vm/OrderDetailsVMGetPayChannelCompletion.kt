/*
 * Logs the cause and emits Completed on resultState: true when the pay-channel flow ended with a
 * cause, false when it finished normally.
 */
package com.media.hvfp.mall.store.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class OrderDetailsVMGetPayChannelCompletion(
    private val model: BaseViewModel
) {

    suspend fun handle(cause: Throwable?) {
        Logger.log("cause", "${cause?.stackTraceToString()}")
        if (cause != null) {
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }
}
