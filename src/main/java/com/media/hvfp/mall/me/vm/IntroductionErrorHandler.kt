/*
 * Extension that logs a failure, maps it to a ResponseThrowable and publishes it to resultState as
 * an error state.
 */
package com.media.hvfp.mall.me.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState
import org.wpc.ans.base.net.exception.ResponseThrowable

suspend fun BaseViewModel.onIntroductionError(e: Throwable) {
    e.printStackTrace()
    // The mapped code and message are logged before the 401 check, so a 401 still reaches the log.
    val error: ResponseThrowable = ThrowableMapper.toResponseThrowable(e).also {
        Logger.log("exception", "${it.code}---${it.errMsg}")
    }
    // 401 时不发布错误状态
    if (error.code != 401) {
        resultState.emit(UiState.Error(error.code, error.errMsg))
    }
}
