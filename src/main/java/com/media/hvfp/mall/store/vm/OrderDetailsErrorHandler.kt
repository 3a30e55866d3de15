package com.media.hvfp.mall.store.vm

import app.error2.ThrowableMapper as ErrorMapping
import logging.Logger2
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.handleOrderDetailsError(
    e: Throwable,
) {
    e.printStackTrace()
    val errorThrowable = ErrorMapping.toResponseThrowable(e)
    Logger2.log("exception", "${errorThrowable.code}---${errorThrowable.errMsg}")
    // A 401 is logged only; every other code reaches resultState as Error.
    if (errorThrowable.code != 401) {
        resultState.emit(UiState.Error(errorThrowable.code, errorThrowable.errMsg))
    }
}
