/*
 * Reports a failed detail load by mapping the throwable to a code and message, logging it, and
 * emitting an error state unless the code is 401.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper
import logging.Logger as LogUtil
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.onGetDetailError(cause: Throwable) {
	cause.printStackTrace()
	val err = ThrowableMapper.toResponseThrowable(cause)
	LogUtil.log("exception", err.code.toString() + "---" + err.errMsg)
	if (err.code == 401) return
	resultState.emit(UiState.Error(err.code, err.errMsg))
}
