/*
 * Turns an exception from the request flow into a logged code and message and an Error state on
 * resultState.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState
import app.error.ThrowableMapper as ErrorMapping
import logging.Logger

internal class OldPhoneSmsCodeErrorHandler(
    private val viewModel: BaseViewModel
) {

    suspend fun handle(collector: FlowCollector<Boolean>, e: Throwable) {
        e.printStackTrace()
        // The mapper reduces any Throwable to the code and errMsg pair that both the log line and
        // the emitted state use.
        val responseThrowable = ErrorMapping.toResponseThrowable(e)
        Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
        // no error state is emitted for 401 (unauthorized)
        if (responseThrowable.code != 401) {
            viewModel.resultState.emit(
                UiState.Error(
                    responseThrowable.code,
                    responseThrowable.errMsg,
                )
            )
        }
    }
}
