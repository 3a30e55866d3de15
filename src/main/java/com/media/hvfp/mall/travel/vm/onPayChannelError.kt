/*
 * Reports a failed pay-channel request. The throwable is printed, mapped to a code and message,
 * logged as "code---message", then emitted on resultState as UiState.Error with that code and
 * message.
 */
package com.media.hvfp.mall.travel.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

// A 401 response is only logged, not emitted as an error state
suspend fun  BaseViewModel.onPayChannelError(e: Throwable) {
    e.printStackTrace()
    val responseThrowable = ThrowableMapper.toResponseThrowable(e)
    Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
    if (responseThrowable.code != 401)  this@onPayChannelError.resultState.emit(UiState.Error(
        responseThrowable.code,
        responseThrowable.errMsg
    )) else return
}
