/*
 * Converts any Throwable through ThrowableMapper and emits its code and message as UiState.Error
 * on resultState.
 */
package com.media.hvfp.mall.login.vm

import app.error.ThrowableMapper
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.emitSerialError(error: Throwable) {
    val throwable = ThrowableMapper.toResponseThrowable(error)
    resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
}
