/*
 * Maps any failure to a code and message, logs them, and emits an error state on the view model's
 * resultState unless the code is 401.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class TouristRouteErrorHandler(
    private val viewModel: BaseViewModel,
) {
    suspend fun handle(e: Throwable) {
        e.printStackTrace()
        ErrorMapping.toResponseThrowable(e).apply {
            Logger.log("exception", "$code---$errMsg")
            if (code != 401) {
                viewModel.resultState.emit(value = UiState.Error(code, errMsg))
            }
        }
    }
}
