/*
 * Handles a failed comment request by printing and logging the throwable after mapping it to a
 * code and message, then emitting that as an error state on resultState unless the code is 401.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState
import org.wpc.ans.base.net.exception.ResponseThrowable

internal suspend fun BaseViewModel.favoriteCommentError(e: Throwable) {
    e.printStackTrace()
    val ex: ResponseThrowable = ThrowableMapper.toResponseThrowable(e)
    Logger.log("exception", "${ex.code}---${ex.errMsg}")
    // 请求失败的，401 以外的错误才发出错误状态
    if (ex.code != 401) {
        resultState.emit(UiState.Error(ex.code, ex.errMsg))
    }
}
