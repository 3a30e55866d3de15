/*
 * Logs a failed request and reports it to the UI as an error state, except for code 401.
 */
package com.media.hvfp.mall.player.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 网络请求发生异常时处理
 */
internal suspend fun StampRecordErrorHandler(_model: BaseViewModel, e: Throwable) {
    e.printStackTrace()
    val exception = ThrowableMapper.toResponseThrowable(e)
    Logger.log("exception", "${exception.code}---${exception.errMsg}")
    // Code 401 produces no error state, only the log line.
    if (exception.code != 401) {
        _model.resultState.emit(UiState.Error(exception.code, exception.errMsg))
    }
}
