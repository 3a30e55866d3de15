/*
 * Maps a failed block-user request to a response error and logs its code and message, then
 * publishes it to resultState.
 */
package com.media.hvfp.mall.me.vm

import app.error.ThrowableMapper
import logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 黑名单的错误处理
 */
suspend fun BaseViewModel.takeBlockUserCatch(collector: FlowCollector<Int>,e: Throwable) {
    e.printStackTrace()
    val err = ThrowableMapper.toResponseThrowable(e)
    Logger.log("exception","${err.code}---${err.errMsg}")
    // Code 401 is logged but never emitted as an error state.
    if (err.code != 401) {
        resultState.emit(UiState.Error(err.code, err.errMsg))
    }
}
