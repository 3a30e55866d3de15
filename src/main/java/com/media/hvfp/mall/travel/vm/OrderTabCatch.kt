/*
 * Maps an order tab failure to a UI error state and logs it.
 */
package com.media.hvfp.mall.travel.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * Prints the raw stack trace before mapping, so the original exception stays visible.
 */
suspend fun orderTabCatch(model: BaseViewModel, e: Throwable) {
    e.printStackTrace()
    val throwable = ThrowableMapper.toResponseThrowable(e)
    // Logged for every error, including 401.
    Logger.record("exception", "${throwable.code}---${throwable.errMsg}")
    // 401 不发出错误状态
    if (throwable.code != 401)
        model.resultState.emit(
            UiState.Error(
                throwable.code,
                throwable.errMsg
            )
        )
}
