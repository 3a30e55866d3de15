/*
 * Handles a failed article collection request: maps the throwable to a coded error, logs it, and
 * reports it to the view model.
 */
package com.media.hvfp.mall.home.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/** 文章收藏 · 错误处理 */
suspend fun articleCollectionCatch(viewModel: BaseViewModel, e: Throwable) {
    // 打印错误消息
    e.printStackTrace()
    // 失败回调
    val error = ThrowableMapper.toResponseThrowable(e)
    Logger.log("exception", "${error.code}---${error.errMsg}")
    // 401 时不发送错误状态
    if (error.code == 401) return
    // Reached only for codes other than 401, so a 401 leaves the result state untouched.
    viewModel.resultState.emit(UiState.Error(error.code, error.errMsg))
}
