/*
 * Turns a failed page load into a UiState.Error on resultState, after printing and logging the
 * mapped error.
 */
package com.media.hvfp.mall.travel.viewmodel

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.catchCombinationPageError(e: Throwable) {
    e.printStackTrace()
    var responseThrowable = ThrowableMapper.toResponseThrowable(e)
    Logger.log("exception",responseThrowable.code.toString()+"---"+responseThrowable.errMsg)
    // A mapped code of 401 emits nothing, so no error state reaches the view.
    if (responseThrowable.code != 401) {
        resultState.emit(
            UiState.Error(
                code = responseThrowable.code,
                msg = responseThrowable.errMsg
            )
        )
    }
}
