/*
 * Handles a failed read: it maps the throwable to a response code and message, logs both, and
 * emits an error state on the model's resultState.
 */
package com.media.hvfp.mall.msg.vm

import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ReadAttentionMsgError(
    model: BaseViewModel,
) {

    private val model: BaseViewModel

    init {
        this.model = model
    }

    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        e.printStackTrace()

        val error = ThrowableMapper.toResponseThrowable(e)
        Logger.log("exception", error.code.toString() + "---" + error.errMsg)
        // A 401 code is logged but produces no error state.
        if (error.code != 401) {
            model.resultState.emit(UiState.Error(error.code, error.errMsg))
        }
    }
}
