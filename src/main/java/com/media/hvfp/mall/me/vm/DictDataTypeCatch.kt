/*
 * Maps a failure to a response error, logs its code and message, and emits it as an error state on
 * the model's resultState.
 */
package com.media.hvfp.mall.me.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState
import app.error.ThrowableMapper
import logging.Logger

internal suspend fun dictDataTypeCatch(model: BaseViewModel, e: Throwable){
    e.printStackTrace()
    // The mapped code decides below whether anything is emitted.
    val ex = ThrowableMapper.toResponseThrowable(e)
    Logger.log("exception", "${ex.code}---${ex.errMsg}")
    // 401 is not reported as an error state
    if (ex.code != 401)
        model.resultState.emit(UiState.Error(ex.code, ex.errMsg))
}
