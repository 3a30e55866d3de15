/*
 * Maps a failure to a response throwable and logs its code and message. It emits an error state
 * unless the code is 401.
 */
package com.media.hvfp.mall.travel.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun storeGoodsListErrorHandler(model: BaseViewModel, e: Throwable) {
    e.printStackTrace()
    val throwable = ThrowableMapper.toResponseThrowable(e)
    Logger.log("exception", throwable.code.toString() + "---" + throwable.errMsg)
    // A 401 is logged but emits no state.
    if (throwable.code != 401) {
        model.resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
    }
}
