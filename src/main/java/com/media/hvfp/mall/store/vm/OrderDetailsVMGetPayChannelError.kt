/*
 * Maps a pay-channel failure to a response throwable and logs its code and message. It then emits
 * an Error state on resultState unless the code is 401.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class OrderDetailsVMGetPayChannelError(
    private val model: BaseViewModel
) {

    suspend fun handle(throwable: Throwable) {
        throwable.printStackTrace()
        val th = ErrorMapping.toResponseThrowable(throwable)
        Logger.log("exception", "${th.code}---${th.errMsg}")
        if (th.code != 401) {
            model.resultState.emit(UiState.Error(th.code, th.errMsg))
        }
    }
}
