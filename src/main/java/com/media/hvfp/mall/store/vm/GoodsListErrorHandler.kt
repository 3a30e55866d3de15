/*
 * Handles a goods-loading failure. It prints the stack trace, maps the throwable to a code and
 * message, logs them and publishes an error state.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class GoodsListErrorHandler(private val model: BaseViewModel) {

    suspend operator fun invoke(e: Throwable) {

        e.printStackTrace()
        with(ErrorMapping.toResponseThrowable(e)) {
            Logger.log("exception", "$code---$errMsg")
            // A 401 code is logged but never emitted as an error state.
            if (code != 401) {
                model.resultState.emit(UiState.Error(code, errMsg))
            }
        }
    }
}
