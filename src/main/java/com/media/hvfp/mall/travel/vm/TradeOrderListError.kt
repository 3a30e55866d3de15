/*
 * Logs a failed request's mapped code and message, then emits an error state to resultState unless
 * the code is 401.
 */
package com.media.hvfp.mall.travel.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class TradeOrderListError(
    private val model: BaseViewModel,
) {
    suspend fun handle(e: Throwable) {
        e.printStackTrace()
        val throwable = ThrowableMapper.toResponseThrowable(e)
        Logger.log("exception", "" + throwable.code + "---" + throwable.errMsg)
        // A 401 is only logged, so no error state reaches the UI.
        if (throwable.code != 401) {
            model.resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
        }
    }
}
