/*
 * Maps a caught throwable to a code and message, logs both, and publishes them as an Error state.
 */
package com.media.hvfp.mall.msg.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class FollowErrorHandler(private val model: BaseViewModel) {
    suspend fun handle(collector: FlowCollector<Int>, e: Throwable) {
        e.printStackTrace()
        val errorState = ErrorMapping.toResponseThrowable(e)
        Logger.log("exception", "${errorState.code}---${errorState.errMsg}")
        // For 401 the only output is the printed stack trace and the log line.
        if (errorState.code != 401) {
            model.resultState.emit(UiState.Error(errorState.code, errorState.errMsg))
        }
    }
}
