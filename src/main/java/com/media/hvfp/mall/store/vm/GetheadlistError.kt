/*
 * Turns any load failure into a logged code and message and publishes it on resultState as an
 * error state.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.handleGetheadlistError(e: Throwable) {
    e.printStackTrace()
    // The mapped throwable supplies the code and errMsg used below.
    with(ThrowableMapper.toResponseThrowable(e)) {
        Logger.log("exception", "$code---${errMsg}")
        // 错误码为 401 时不发射错误状态
        if (code != 401) {
            resultState.emit(UiState.Error(code, errMsg))
        }
    }
}
