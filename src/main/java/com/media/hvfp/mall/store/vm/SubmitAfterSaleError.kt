/*
 * Handles a failed after-sale submit. It logs the mapped code and message and emits an error
 * state, except when the code is 401.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 提交售后异常处理
 */
suspend fun submitAfterSaleError(model: BaseViewModel, e: Throwable) {
    e.printStackTrace()
    val exception = ThrowableMapper.toResponseThrowable(e)
    Logger.log("exception", "${exception.code}---${exception.errMsg}")
    // A 401 emits nothing, so the UI gets no error state.
    if (exception.code != 401) {
        model.resultState.emit(
            UiState.Error(
                exception.code,
                exception.errMsg
            )
        )
    }
}
