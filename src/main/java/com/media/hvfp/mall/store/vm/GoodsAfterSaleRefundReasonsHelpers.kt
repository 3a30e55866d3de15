/*
 * Shared handlers that report a request's loading, error and completion states to a view model's
 * resultState, logging each error and each completion cause.
 */
package com.media.hvfp.mall.store.vm

import logging.Logger as LogUtil
import app.error.ThrowableMapper
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun resultErrorHandler(viewModel: BaseViewModel, e: Throwable) {
    e.printStackTrace()
    // Converts the throwable into a response with code and errMsg, which are the values logged and
    // emitted below.
    val res = ThrowableMapper.toResponseThrowable(e)
    LogUtil.eTag("exception", "${res.code}---${res.errMsg}")
    // Code 401 is not reported as an error state
    if (res.code != 401) viewModel.resultState.emit(
        UiState.Error(
            res.code,
            res.errMsg
        )
    )
}

internal suspend fun resultLoading(viewModel: BaseViewModel) {
    viewModel.resultState.emit(UiState.Loading(true))
}

internal suspend fun resultCompletion(viewModel: BaseViewModel, e: Throwable?) {
    LogUtil.eTag("cause", e?.stackTraceToString().toString())
    // A non-null cause yields Completed(true), and normal completion yields Completed(false).
    if (e != null) {
        viewModel.resultState.emit(UiState.Completed(true))
    } else {
        viewModel.resultState.emit(UiState.Completed(false))
    }
}
