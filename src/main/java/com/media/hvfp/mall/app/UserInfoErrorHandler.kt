/*
 * Turns a failure from the user info request into a UI error by mapping the throwable to a code
 * and message, logging both, and emitting UiState.Error.
 */
package com.media.hvfp.mall.app

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 用户信息错误处理器
 * 单一职责：处理获取用户信息时的异常
 */
class UserInfoErrorHandler(
    private val viewModel: BaseViewModel
) {

    suspend fun handle(e: Throwable) {
        e.printStackTrace()
        val responseException = ThrowableMapper.toResponseThrowable(e)
        Logger.log("exception", "${responseException.code}---${responseException.errMsg}")
        // A 401 code is only logged, and no error state reaches resultState.
        if (responseException.code != 401) {
            viewModel.resultState.emit(UiState.Error(responseException.code, responseException.errMsg))
        }
    }
}
