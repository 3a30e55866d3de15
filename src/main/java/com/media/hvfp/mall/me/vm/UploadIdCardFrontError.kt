/*
 * Maps an upload failure to a response error and logs its code and message. It emits an error
 * state unless the code is 401.
 */
package com.media.hvfp.mall.me.vm

import logging.Logger
import app.error.ThrowableMapper as ErrorMapping
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun handleUploadIdCardFrontError(
    model: BaseViewModel,
    e: Throwable,
) {
    e.printStackTrace()
    val error = ErrorMapping.toResponseThrowable(e)
    Logger.e("exception", error.code.toString() + "---" + error.errMsg)
    if (error.code != 401) {
        model.resultState.emit(UiState.Error(error.code, error.errMsg))
    }
}
