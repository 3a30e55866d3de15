/*
 * Handles a create-anthology failure: prints the stack trace, maps the cause to a code and
 * message, logs them, then reports them to the model's resultState as an Error.
 */
package com.media.hvfp.mall.me.vm

import app.error.ThrowableMapper
import logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class CreateAnthologyErrorHandler(private val model: BaseViewModel) : suspend (FlowCollector<Int>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>, cause: Throwable) {
        cause.printStackTrace()
        val throwable = ThrowableMapper.toResponseThrowable(cause)
        Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
        // A mapped code of 401 is only logged, and no Error state is emitted for it.
        if (throwable.code != 401) {
            model.resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
        }
    }
}
