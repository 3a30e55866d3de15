/*
 * Builds the completion handler: it logs the cause, then emits Completed(true) if the flow ended
 * with an exception or cancellation, else Completed(false).
 */
package com.media.hvfp.mall.msg.vm

import logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

fun BaseViewModel.readSystemMsgOnCompletion(
): suspend FlowCollector<Boolean>.(cause: Throwable?) -> Unit {
    return { cause ->
        Logger.record("cause", "${cause?.apply {
            cause.printStackTrace()
        }}")
        if (cause != null) {
            resultState.emit(UiState.Completed(true))
        } else resultState.emit(UiState.Completed(false))
    }
}
