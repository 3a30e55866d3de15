/*
 * Turns a flow failure into a UI error state on the shared resultState, after printing it and
 * logging its mapped code and message. Code 401 is logged but never emitted.
 */
package com.media.hvfp.mall.travel.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class PayChannelCatch(
    private val model: BaseViewModel
) {
    suspend fun handle(e: Throwable) {
        e.printStackTrace()
        val responseThrowable = ThrowableMapper.toResponseThrowable(e)
        Logger.log("exception", responseThrowable.code.toString()+"---"+responseThrowable.errMsg)
        // 401 不发送错误状态
        if(responseThrowable.code != 401) model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
    }
}
