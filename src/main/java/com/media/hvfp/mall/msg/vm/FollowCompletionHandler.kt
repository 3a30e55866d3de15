/*
 * Logs a flow's completion cause and publishes a Completed state on the view model's resultState.
 */
package com.media.hvfp.mall.msg.vm

import logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class FollowCompletionHandler(private val model: BaseViewModel) {
    suspend fun complete(collector: FlowCollector<Int>, e: Throwable?) {
        // A null cause is logged as the text null.
        Logger.log("cause", e?.stackTraceToString().toString())
        // A non-null cause gives Completed(true), and a normal finish gives Completed(false).
        if (e != null) {
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }
}
