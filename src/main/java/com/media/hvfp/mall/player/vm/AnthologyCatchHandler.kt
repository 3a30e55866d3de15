/*
 * Handles a failure in the anthology category flow: it prints the stack trace, maps the throwable
 * through ThrowableMapper to a code and message, logs both, and emits UiState.Error on the view
 * model's resultState.
 */
package com.media.hvfp.mall.player.vm

import app.error.ThrowableMapper
import logging.Logger
import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class AnthologyCatchHandler(private val model: BaseViewModel) : suspend (FlowCollector<AnthologyCategoryEntity>, Throwable) -> Unit {
    /**
     * Nothing is emitted to the collector, so the flow finishes without a value after a failure.
     */
    override suspend fun invoke(collector: FlowCollector<AnthologyCategoryEntity>, e: Throwable) {
        e.printStackTrace()
        val exception = ThrowableMapper.toResponseThrowable(e)
        Logger.put("exception", exception.code.toString() + "---" + exception.errMsg)
        when (exception.code) {
            // no error state is emitted for code 401
            401 -> {
            }
            else -> model.resultState.emit(UiState.Error(exception.code, exception.errMsg))
        }
    }
}
