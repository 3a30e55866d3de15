/*
 * Turns a flow failure into UI state: the throwable is printed, mapped by ThrowableMapper to a
 * code and message, logged, then emitted as UiState.Error on resultState unless the code is 401,
 * which is only logged.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.handleCollectionGoodsError(e: Throwable) {
    e.printStackTrace()
    val responseThrowable = ThrowableMapper.toResponseThrowable(e)
    Logger.log("exception",""+responseThrowable.code+"---"+responseThrowable.errMsg)
    if (responseThrowable.code != 401) resultState.emit(
        UiState.Error(
            responseThrowable.code,
            responseThrowable.errMsg
        )
    )
}
