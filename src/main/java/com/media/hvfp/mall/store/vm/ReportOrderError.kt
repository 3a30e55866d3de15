/*
 * Converts a throwable via ThrowableMapper and emits the resulting code and message into
 * resultState as UiState.Error.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.reportError(cause: Throwable) {
    val errorResponse = ThrowableMapper.toResponseThrowable(cause)
    resultState.emit(
        UiState.Error(
            errorResponse.code,
            errorResponse.errMsg
        )
    )
}
