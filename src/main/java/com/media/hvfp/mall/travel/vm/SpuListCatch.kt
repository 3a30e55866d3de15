/*
 * Turns a flow failure into an error state: it prints the stack trace, logs the mapped code and
 * message, then emits UiState.Error on model.resultState unless the code is 401.
 */
package com.media.hvfp.mall.travel.vm

import logging.Logger
import app.error.ThrowableMapper
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * ============================================================
 * ✔ 函数名称：handleSpuListError
 * ✔ 功能描述：统一处理 Flow 异常
 * ============================================================
 */
 suspend fun handleSpuListError(model: BaseViewModel,e: Throwable) {
    e.printStackTrace()
    val responseThrowable = ThrowableMapper.toResponseThrowable(e)
    Logger.log("exception",responseThrowable.code.toString()+"---"+responseThrowable.errMsg)
    // A 401 is only printed and logged here; no Error state is emitted for it.
    if (responseThrowable.code != 401){
        model.resultState.emit(
            UiState.Error(
                responseThrowable.code,
                responseThrowable.errMsg
            )
        )
    }
}
