/*
 * Ends a pay-channel request by posting Completed to the model's resultState. The flag is true
 * when a cause is present and false when the flow finished normally.
 */
package com.media.hvfp.mall.travel.vm

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun FlowCollector<List<String>>.completePayChannel(model: BaseViewModel, cause: Throwable?) {
    // Prints the stack trace and logs the cause itself
    val printed = cause.also { it?.printStackTrace() }
    // A null cause is logged as the text null.
    Logger.log("cause", printed.toString())
    if (cause != null) {
        model.resultState.emit(UiState.Completed(true))
    } else {
        model.resultState.emit(UiState.Completed(false))
    }
}
