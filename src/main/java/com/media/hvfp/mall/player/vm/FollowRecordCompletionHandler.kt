/*
 * Completion hook for the follow record flow. It logs the cause's stack trace, then emits
 * UiState.Completed(false) when the cause is null and UiState.Completed(true) when it is not.
 */
package com.media.hvfp.mall.player.vm

import logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class FollowRecordCompletionHandler(private val model: BaseViewModel) : suspend (FlowCollector<Boolean>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>, e: Throwable?) {
        // With a null cause, calling toString() on the null result logs the text "null".
        Logger.put("cause", e?.stackTraceToString().toString())
        when (e) {
            null -> model.resultState.emit(UiState.Completed(false))
            else -> model.resultState.emit(UiState.Completed(true))
        }
    }
}
