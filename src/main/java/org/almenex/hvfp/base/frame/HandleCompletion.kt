/*
 * Logs how a flow finished and emits a matching Completed state; a null cause is logged as "null".
 */
package org.almenex.hvfp.base.frame

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.network.base.widget.UiState

suspend fun <R: Any> BaseViewModel.handleCompletion(collector: FlowCollector<R>, it: Throwable?) {
    Logger.log("cause", it?.stackTraceToString().toString())
    // The flag is true only when a throwable ended the flow.
    resultState.emit(UiState.Completed(it != null))
}
