package com.media.hvfp.mall.travel.viewmodel

import app.error2.ThrowableMapper
import logging.Logger2
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * A 401 emits no Error state; any other code becomes UiState.Error with the mapped code and
 * message.
 */
suspend fun BaseViewModel.catchCombinationPageError(throwable: Throwable) {
    throwable.printStackTrace()
    var e = ThrowableMapper.toResponseThrowable(throwable)
    Logger2.log("exception",e.code.toString()+"---"+e.errMsg)
    if (e.code != 401) {
        resultState.emit(
            UiState.Error(
                code = e.code,
                msg = e.errMsg
            )
        )
    }
}
