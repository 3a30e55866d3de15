/*
 * Handles a failed update flow by printing and logging the mapped error, then emitting an error
 * state unless the mapped code is 401.
 */
package com.media.hvfp.mall.travel.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun Throwable.updateGoodsCommentOnError(model: BaseViewModel) {
    printStackTrace()
    val error = ThrowableMapper.toResponseThrowable(this)
    Logger.log("exception", "${error.code}---${error.errMsg}")
    // 401 不发送错误状态
    if (error.code != 401) model.resultState.emit(UiState.Error(error.code, error.errMsg))
}
