/*
 * Handles failures of the merchant info request by printing and logging them, then mapping them to
 * a response code and message.
 */
package com.media.hvfp.mall.me.viewmodel

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.onMerchantsInfoError(
    e: Throwable,
) {
    e.printStackTrace()
    //网络请求返回的错误
    val responseThrowable = ThrowableMapper.toResponseThrowable(e)
    Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
    // Code 401 is only printed and logged; any other code reaches resultState as a UiState.Error.
    if (responseThrowable.code != 401) {
        resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
    }
}
