/*
 * Runs when the follow-record flow finishes. It prints and logs the cause, then publishes
 * UiState.Completed on the model's resultState.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class FollowRecordCompletion(private val model: BaseViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<Boolean>, e: Throwable?
    ) {
        val cause = e?.apply {
            printStackTrace()
        }
        // With no cause, the logged text is "null".
        Logger.log("cause", cause.toString())
        // Completed(true) means the flow ended with a throwable, and a normal finish sends
        // Completed(false).
        if (e != null) {
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }
}
