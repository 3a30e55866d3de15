package com.media.hvfp.mall.local.vm

import app.error2.ThrowableMapper
import logging.Logger2
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 错误处理
 */
internal suspend fun handleCommentError(model: BaseViewModel, e: Throwable) {
    e.printStackTrace()
    val code = ThrowableMapper.toResponseThrowable(e)
    Logger2.log("exception", code.code.toString() + "---" + code.errMsg)
    // A 401 is only logged; no Error state reaches the UI.
    if (code.code != 401) {
        model.resultState.emit(UiState.Error(code.code, code.errMsg))
    }
}
