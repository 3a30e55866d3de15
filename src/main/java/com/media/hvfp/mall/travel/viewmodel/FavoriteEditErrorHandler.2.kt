/*
 * Serves as a suspend error callback: it prints the stack trace, maps the throwable to a code and
 * message, logs both, and reports them to the UI as UiState.Error through the view model's
 * resultState.
 */
package com.media.hvfp.mall.travel.viewmodel

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class FavoriteEditErrorHandler(private val viewModel: BaseViewModel) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        e.printStackTrace()
        // Mapping happens once, before logging and emitting, so the log and the UI state carry the
        // same code and message.
        val responseThrowable = ErrorMapping.toResponseThrowable(e)
        Logger.log("exception", responseThrowable.code.toString() +"---"+responseThrowable.errMsg)
        when (responseThrowable.code) {
            401 -> {
                // 401 不发送错误状态
            }
            else -> {
                viewModel.resultState.emit(
                    UiState.Error(responseThrowable.code, responseThrowable.errMsg)
                )
            }
        }
    }
}
