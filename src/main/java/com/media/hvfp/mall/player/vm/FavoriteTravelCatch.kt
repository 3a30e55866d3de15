/*
 * Maps a thrown error to a response code and message, logs both, and emits an error state unless
 * the code is 401.
 */
package com.media.hvfp.mall.player.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 错误捕获管回调
 *
 * @param e 异常
 */
suspend fun BaseViewModel.favoriteTravelCatch(e: Throwable) {
    e.printStackTrace()
    //过滤并转换异常
    val responseThrowable = ThrowableMapper.toResponseThrowable(e)
    Logger.ie("exception",responseThrowable.code.toString()+"---"+responseThrowable.errMsg)
    // A 401 code is only logged and never reaches resultState.
    if (responseThrowable.code!=401){
        resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
    }
}
