/*
 * Maps a failure to a code and message, logs them as "code---message", and emits UiState.Error for
 * every code except 401, for which no state is emitted.
 */
package com.media.hvfp.mall.travel.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState
import app.error.ThrowableMapper as ErrorMapping
import logging.Logger

suspend fun systemDictDataTypesError(viewModel: BaseViewModel, e: Throwable) {
    e.printStackTrace()
    val error = ErrorMapping.toResponseThrowable(e)
    Logger.debug("exception", error.code.toString() + "---" + error.errMsg)
    if (error.code != 401) {
        //请求失败，进入失败方法
        viewModel.resultState.emit(
            UiState.Error(
                error.code,
                error.errMsg
            )
        )
    }
}
