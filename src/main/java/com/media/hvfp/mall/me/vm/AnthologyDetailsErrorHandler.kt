/*
 * Error callback for the detail flow: it maps the thrown exception to a code and message, logs
 * them, and publishes an error state to the view model.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 明细
 */
internal class AnthologyDetailsErrorHandler(
    private val model: BaseViewModel
) : suspend (FlowCollector<AnthologyCategoryEntity>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<AnthologyCategoryEntity>, cause: Throwable) {
        cause.printStackTrace()
        val responseThrowable = ThrowableMapper.toResponseThrowable(cause)
        Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
        // Code 401 is logged but emits no error state, so no error is pushed to the UI for it.
        if (responseThrowable.code != 401) {
            model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
        }
    }

}
