/*
 * Maps a failure in the single-target load to a response error and logs its code and message.
 */
package com.media.hvfp.mall.travel.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/** 地图上单个目标异常 */
suspend fun handleMapSingleInfoError(model: BaseViewModel, e: Throwable) {
    e.printStackTrace()
    val error = ThrowableMapper.toResponseThrowable(e)
    Logger.i("exception", "${error.code}---${error.errMsg}")
    // A 401 code is only logged; every other code is published as an Error state.
    if (error.code != 401) {
        model.resultState.emit(UiState.Error(error.code, error.errMsg))
    }
}
