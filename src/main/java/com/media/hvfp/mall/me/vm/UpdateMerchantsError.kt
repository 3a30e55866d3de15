/*
 * Error handler for the update flow: prints and logs the mapped code and message, then publishes
 * UiState.Error.
 */
package com.media.hvfp.mall.me.vm

import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class UpdateMerchantsError(private val model: BaseViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, cause: Throwable) {
        cause.printStackTrace()
        val responseThrowable = ThrowableMapper.toResponseThrowable(cause)
        Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
        // When the mapped code is 401, only the log line is written. The result state is left
        // unchanged.
        if (responseThrowable.code != 401) {
            model.resultState.emit(
                UiState.Error(
                    responseThrowable.code,
                    responseThrowable.errMsg
                )
            )
        }
    }
}
