/*
 * Handles the end of a read by logging the completion cause and emitting Completed on the model's
 * resultState.
 */
package com.media.hvfp.mall.msg.vm

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ReadAttentionMsgFinally(
    model: BaseViewModel,
) {

    private val model: BaseViewModel

    init {
        this.model = model
    }

    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable?) {
        // The trace is printed and the logged text is the throwable, or "null".
        val cause: Throwable? = if (e != null) {
            e.also { it.printStackTrace() }
        } else {
            null
        }
        Logger.log("cause", cause.toString())
        // Completed(true) marks an end with a throwable, and Completed(false) marks a normal end.
        if (e != null) {
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }
}
