/*
 * Maps a failure to a code and message, logs them, and emits a UiState.Error on resultState unless
 * the code is 401, in which case nothing is emitted.
 */
package com.media.hvfp.mall.me.vm

import app.error.ThrowableMapper as ErrorMapping
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState
import logging.Logger

suspend inline fun BaseViewModel.userIdCardVerifyError(collector: FlowCollector<Int>, e: Throwable) {
    e.printStackTrace()
    val responseThrowable = ErrorMapping.toResponseThrowable(e)
    Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
    when (responseThrowable.code) {
        401 -> {
        }

        else -> resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
    }
}
