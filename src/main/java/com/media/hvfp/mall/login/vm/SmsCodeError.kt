package com.media.hvfp.mall.login.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * Catch body shared by the login and bind-phone SMS flows: map the thrown exception to
 * a [org.wpc.ans.base.net.exception.ResponseThrowable], log it, then emit
 * `UiState.Error(code, errMsg)` unless the code is 401.
 */
internal suspend fun handleSmsCodeError(model: BaseViewModel, e: Throwable) {
    e.printStackTrace()
    val mappedError = ErrorMapping.toResponseThrowable(e)
    Logger.log("exception", "${mappedError.code}---${mappedError.errMsg}")
    // A 401 is only logged; no Error state is emitted, and the bind-phone flow still ends with
    // Completed(false).
    if (mappedError.code != 401) {
        model.resultState.emit(
            UiState.Error(mappedError.code, mappedError.errMsg)
        )
    }
}
