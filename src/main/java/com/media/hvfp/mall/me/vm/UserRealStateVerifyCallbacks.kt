/*
 * Provides error and start handlers for the real-name state flow, written to suit catch and
 * onStart. Both report through resultState.
 */
package com.media.hvfp.mall.me.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import com.media.hvfp.mall.entity.UserIdCardStateEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState
import org.wpc.ans.base.net.exception.ResponseThrowable

internal suspend fun BaseViewModel.onUserRealStateError(collector: FlowCollector<UserIdCardStateEntity>, e: Throwable) {
    e.printStackTrace()
    // The mapped throwable supplies both the log text, such as "500---msg", and the UI error.
    val responseThrowable: ResponseThrowable = ErrorMapping.toResponseThrowable(e)
    Logger.iTag("exception", responseThrowable.code.toString() + "---" + responseThrowable.errMsg)
    // 401 不在这里发出错误状态
    if (responseThrowable.code != 401) {
        resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
    }
}

/**
 * Used as onStart, this emits Loading(true) before the upstream is collected.
 */
internal suspend fun BaseViewModel.onUserRealStateStart(collector: FlowCollector<UserIdCardStateEntity>) {
    resultState.emit(UiState.Loading(true))
}
