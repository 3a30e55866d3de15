/*
 * Handles an upstream failure by logging it and reporting it as an error state.
 */
package com.media.hvfp.mall.me.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.mySubjectCatch(throwable: Throwable) {
    throwable.printStackTrace()
    val exception = ThrowableMapper.toResponseThrowable(throwable)
    Logger.log("exception", "${exception.code}---${exception.errMsg}")
    // A mapped 401 is logged but posts no error state.
    if(exception.code!=401){
        resultState.emit(UiState.Error(exception.code, exception.errMsg))
    }
}
