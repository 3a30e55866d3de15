/*
 * When the create-anthology flow finishes, logs the cause and emits Completed to the model's
 * resultState, with a flag chosen by whether completion carried a throwable.
 */
package com.media.hvfp.mall.me.vm

import logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class CreateAnthologyCompletionHandler(private val model: BaseViewModel) : suspend (FlowCollector<Int>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>, cause: Throwable?) {
        // This logs the stack trace on failure and "null" on success.
        Logger.log("cause", cause?.run { stackTraceToString() }.toString())
        // A non-null cause yields Completed(true), and a normal finish yields Completed(false).
        if (cause != null)
            model.resultState.emit(UiState.Completed(true))
        else
            model.resultState.emit(UiState.Completed(false))
    }
}
