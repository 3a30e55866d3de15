/*
 * Shared handlers that report a flow's lifecycle on the view model's resultState: Loading when
 * collection starts, Error for an exception mapped through ThrowableMapper, and Completed when
 * collection ends.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper as ExceptionHandler
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun Throwable.handleResultError(vm: BaseViewModel) {

    printStackTrace()
    val err = ExceptionHandler.toResponseThrowable(this)
    Logger.i("exception", "${err.code}---${err.errMsg}")
    // 401 is not reported as an error state
    if (err.code != 401) {
        vm.resultState.emit(
            UiState.Error(code = err.code, msg = err.errMsg)
        )
    }
}

internal suspend fun handleResultStart(vm: BaseViewModel) {
    vm.resultState.emit(UiState.Loading(loading = true))

}

/**
 * The flag is true only when a cause is given; with a null cause the log shows the text "null" and
 * Completed(false) is emitted.
 */
internal suspend fun Throwable?.handleResultCompletion(vm: BaseViewModel) {
    Logger.i("cause", this?.stackTraceToString().toString())
    if (this != null) {
        vm.resultState.emit(
            UiState.Completed(true)
        )
    } else {
        vm.resultState.emit(
            UiState.Completed(false)
        )
    }
}
