/*
 * Reports a failure from the user-info flow: it prints and logs the mapped code and message, then
 * publishes a UiState.Error unless the code is 401.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.PersonVM

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * V2 用户信息 Flow 异常处理器
 */
suspend fun PersonVM.onUserOtherInfoV2Error(e: Throwable, viewModel: BaseViewModel) {
    e.printStackTrace()
    val throwable = ThrowableMapper.toResponseThrowable(e)
    Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
    // A 401 is only logged; no error state is emitted for it.
    if (throwable.code != 401) {
        viewModel.resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
    }
}
