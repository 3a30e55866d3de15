package com.media.hvfp.mall.player.vm

import app.error2.ThrowableMapper
import logging.Logger2
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun anthologyListError(model: BaseViewModel, e: Throwable) {
    e.printStackTrace()
    val responseThrowable = ThrowableMapper.toResponseThrowable(e)
    Logger2.log("exception", responseThrowable.code.toString()+"---"+responseThrowable.errMsg)
    // A 401 is logged but emits no Error state.
    if (responseThrowable.code != 401) {
        model.resultState.emit(
            UiState.Error(
                responseThrowable.code, responseThrowable.errMsg
            )
        )
    }
}
