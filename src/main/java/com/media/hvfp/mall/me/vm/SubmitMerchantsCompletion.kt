/*
 * Records how the submit flow ended: it logs the cause's stack trace and sets the shared result
 * state to Completed, flagged true only when a cause reached this handler.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SubmitMerchantsCompletion(private val model: BaseViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Int>, cause: Throwable?) {
        // This logs the stack trace, or "null".
        Logger.log("cause", cause?.stackTraceToString().toString())
        // The flag comes from whether a cause exists, so a normal finish gives Completed(false).
        // Failures already handled by an upstream catch arrive here as null.
        model.resultState.emit(UiState.Completed(cause != null))
    }
}
