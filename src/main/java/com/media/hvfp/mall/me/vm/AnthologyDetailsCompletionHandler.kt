/*
 * Logs the cause that ended the detail flow and reports a completed state to the view model.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 明细
 */
internal class AnthologyDetailsCompletionHandler(private val model: BaseViewModel) :
    suspend (FlowCollector<AnthologyCategoryEntity>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<AnthologyCategoryEntity>, cause: Throwable?) {
        // When cause is null, the chain yields null and toString logs the literal text "null".
        Logger.log("cause", cause?.stackTraceToString().toString())
        // Completed(true) marks an end by exception, and Completed(false) marks a normal finish.
        if (cause != null) {
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }

}
