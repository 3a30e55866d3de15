/*
 * Reports a failure to a view model: it prints the throwable, maps it to a code and message, logs
 * them and sends them to model.resultState unless the code is 401.
 */
package com.media.hvfp.mall.local.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * FollowRecord Error处理程序
 */
internal suspend fun followRecordErrorHandler(model: BaseViewModel, e: Throwable) {
    e.printStackTrace()
    val throwable = ThrowableMapper.toResponseThrowable(e)
    Logger.log("exception", throwable.code.toString() + "---" + throwable.errMsg)
    // 401 不向界面发送错误
    if (throwable.code != 401) {
        model.resultState.emit(
            UiState.Error(throwable.code, throwable.errMsg)
        )
    }
}
