/*
 * Handles a failed request by logging its mapped code and message, then emitting an Error state
 * unless the code is 401, the same rule the hot-recommendation catch applies.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 异常
 */
suspend fun shippingAddressError(baseViewModel: BaseViewModel, e: Throwable) {
    e.printStackTrace()
    val toResponseThrowable = ThrowableMapper.toResponseThrowable(e)
    Logger.log("exception", "${toResponseThrowable.code}---${toResponseThrowable.errMsg}")
    if (toResponseThrowable.code != 401)
        baseViewModel.resultState.emit(
            UiState.Error(
                code = toResponseThrowable.code,
                msg = toResponseThrowable.errMsg
            )
        )
}
