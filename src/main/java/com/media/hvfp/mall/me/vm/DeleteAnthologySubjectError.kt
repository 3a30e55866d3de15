/*
 * Handles a failed delete flow by printing the stack trace and mapping the throwable to a
 * ResponseThrowable. It logs the code and message, then emits an Error state unless the code is
 * 401, which is only logged.
 */
package com.media.hvfp.mall.me.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState
import org.wpc.ans.base.net.exception.ResponseThrowable

suspend inline fun deleteAnthologySubjectError(
    baseViewModel: BaseViewModel,
    throwable: Throwable
) {
    throwable.printStackTrace()
    val exception: ResponseThrowable = ThrowableMapper.toResponseThrowable(throwable)
    Logger.log("exception", "${exception.code}---${exception.errMsg}")
    if (exception.code != 401) {
        baseViewModel.resultState.emit(UiState.Error(exception.code, exception.errMsg))
    }
}
