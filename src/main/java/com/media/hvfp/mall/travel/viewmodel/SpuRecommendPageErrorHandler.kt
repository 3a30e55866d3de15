package com.media.hvfp.mall.travel.viewmodel

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

// Handles an error raised while loading data: logs it and, unless the code
// is 401, reports it to the UI state of the BaseViewModel.
suspend fun handleSpuRecommendPageError(
    model: BaseViewModel,
    e: Throwable
) {
    e.printStackTrace()
    ErrorMapping.toResponseThrowable(e).run {
        Logger.debug("exception", "${code}---${errMsg}")

        // A 401 code is logged above but never reaches resultState; every other code is emitted as
        // an Error.
        if (code != 401) {
            model.resultState.emit(UiState.Error(code, errMsg))
        }
    }
}
