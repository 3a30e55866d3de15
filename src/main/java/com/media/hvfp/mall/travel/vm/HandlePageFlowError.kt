package com.media.hvfp.mall.travel.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * Catch handler of the page flow: prints and logs the error and reports it to the UI,
 * except for code 401.
 */
suspend fun handlePageFlowError(model: BaseViewModel, e: Throwable) {
    e.printStackTrace()
    // Maps any throwable, including ServerException from unwrapping, to a code and message.
    val responseThrowable = ErrorMapping.toResponseThrowable(e)
    Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
    // 如果是authorize错误，则无需提示。
    if (responseThrowable.code != 401) {
        // Code 401 is only logged; the UI gets no error state for it.
        model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
    }
}
