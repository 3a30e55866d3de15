/*
 * Handles a failed String flow by printing the stack trace and mapping the throwable to a response
 * error with a code and message. It logs both, then emits an error UI state carrying them unless
 * the code is 401.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class CommentTabScoreOnError(private val model: BaseViewModel) : suspend (FlowCollector<String>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<String>, cause: Throwable) {
        cause.printStackTrace()
        val responseThrowable = ThrowableMapper.toResponseThrowable(cause)
        Logger.d("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
        // Every code other than 401 takes the else branch; for example, code 500 emits Error(500,
        // message).
        when (responseThrowable.code) {
            // no error state is emitted for 401
            401 -> {
            }
            else -> {
                model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
            }
        }
    }

}
