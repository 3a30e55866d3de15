/*
 * Maps a submission failure to a code and message and logs them. It then shows the failure as an
 * error state, unless the code is 401.
 */
package com.media.hvfp.mall.player.vm

import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun FlowCollector<Int>.handleSubmitReportError(
    throwable: Throwable,
    viewModel: BaseViewModel,
) {
    throwable.printStackTrace()
    val responseThrowable = ThrowableMapper.toResponseThrowable(throwable)
    Logger.log(
        "exception",
        "${responseThrowable.code}---${responseThrowable.errMsg}",
    )
    // For a 401 the failure is logged, but no error state is emitted.
    if (responseThrowable.code == 401) {
        return
    }
    viewModel.resultState.emit(
        UiState.Error(
            responseThrowable.code,
            responseThrowable.errMsg,
        )
    )
}
