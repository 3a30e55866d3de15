/*
 * Converts request results into UI states on a view model's resultState: errors become thrown
 * exceptions that are mapped, logged and published, and loading start and finish are emitted
 * around each request.
 */
package com.media.hvfp.mall.travel.viewmodel

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.UiState

/**
 * An Error is thrown as ServerException with its code and message, so inside a flow map it ends
 * the flow and is handed to the flow's catch.
 */
internal fun <T> ApiResult<T>.unwrapResult(): T =
    when (this) {
        is ApiResult.Success -> payload
        is ApiResult.Error -> throw ServerException(code, message)
    }

internal suspend fun Throwable.handleResultError(viewModel: BaseViewModel) {
    this.printStackTrace()
    val responseThrowable = ErrorMapping.toResponseThrowable(this)
    Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
    // 401 is not reported as an error state
    if (responseThrowable.code != 401) {
        viewModel.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
    }
}

internal suspend fun BaseViewModel.showResultLoading() {
    resultState.emit(UiState.Loading(true))
}

internal suspend fun BaseViewModel.finishResultLoading(cause: Throwable?) {
    Logger.log("cause", "${cause?.stackTraceToString()}")
    // Completed carries true only when the flow ended with a cause.
    if (cause != null) {
        resultState.emit(UiState.Completed(true))
    } else {
        resultState.emit(UiState.Completed(false))
    }
}
