package com.media.hvfp.mall.me.viewmodel

import app.error.ThrowableMapper as ExceptionHandle
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.onUserUpdateError(e: Throwable) {
    e.printStackTrace()
    val error = ExceptionHandle.toResponseThrowable(e)
    // Every error is logged, 401 included, though 401 emits no UiState.Error.
    Logger.e("exception", error.code.toString() + "---" + error.errMsg)
    //401 不发出错误状态
    if(error.code != 401){
        resultState.emit(UiState.Error(error.code, error.errMsg))
    }
}

internal suspend fun BaseViewModel.onUserUpdateStart() {
    // Runs from onStart, before the upstream flow is collected.
    resultState.emit(UiState.Loading(true))
}
