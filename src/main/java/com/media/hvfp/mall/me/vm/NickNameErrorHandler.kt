/*
 * Reports a failed nickname update: it prints the stack trace, converts the throwable through
 * ThrowableMapper, logs the code and message, and pushes an error state into the view model's
 * resultState.
 */
package com.media.hvfp.mall.me.vm

import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 昵称修改：错误处理（内部包级函数，外部不直接使用）。
 */
internal suspend fun handleNickNameError(
	collector: FlowCollector<Boolean>,
	viewModel: BaseViewModel,
	throwable: Throwable
) {
	throwable.printStackTrace()
	val responseThrowable = ThrowableMapper.toResponseThrowable(throwable)
	Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
	// A code of 401 is still logged, but it produces no error state.
	if (responseThrowable.code != 401) {
		viewModel.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
	}
}
