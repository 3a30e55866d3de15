/*
 * Two reporters for a BaseViewModel's resultState. reportError maps a throwable to a code and
 * message and emits an Error state. reportErrorHandler emits Completed(true) or Completed(false)
 * depending on whether a throwable was passed.
 */
package com.media.hvfp.mall.player.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.reportError(e: Throwable) {
    e.printStackTrace()
    val errorInfo = ThrowableMapper.toResponseThrowable(e).also {
        Logger.log("exception", "${it.code}---${it.errMsg}")
    }
    // A 401 code is still printed and logged but emits no Error state.
    if (errorInfo.code != 401) {
        resultState.emit(UiState.Error(errorInfo.code, errorInfo.errMsg))
    }
}

internal suspend fun reportErrorHandler(model: BaseViewModel, e: Throwable?) {
    // Prints the stack trace and logs the throwable itself, or "null"
    val printed = e.also { it?.printStackTrace() }
    Logger.log("cause", printed.toString())
    if (e != null) {
        model.resultState.emit(UiState.Completed(true))
    } else {
        model.resultState.emit(UiState.Completed(false))
    }
}
