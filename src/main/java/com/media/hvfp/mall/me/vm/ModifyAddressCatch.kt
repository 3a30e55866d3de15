/*
 * Handles a failure from the address-modify flow by logging it and, unless its mapped code is 401,
 * publishing it as an error state on the view model.
 */
package com.media.hvfp.mall.me.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ModifyAddressCatch(
    private val model: BaseViewModel
) {
    suspend operator fun invoke(
        e: Throwable
    ) {
        e.printStackTrace()
        // Mapping gives one code and message, used for both the log entry and the emitted error.
        val responseThrowable = ThrowableMapper.toResponseThrowable(e)
        Logger.put("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")

        if (responseThrowable.code != 401) {
            //401 不发送错误状态
            model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
        }
    }
}
