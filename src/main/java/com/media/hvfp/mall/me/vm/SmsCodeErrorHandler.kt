/*
 * Serves as the catch handler of the SMS-code flow: the throwable is printed, mapped to a code and
 * message, logged, and then usually reported as an error state.
 */
package com.media.hvfp.mall.me.vm

import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class SmsCodeErrorHandler(
    private val viewModel: BaseViewModel
) : suspend (FlowCollector<Boolean>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        e.printStackTrace()
        val responseThrowable = ThrowableMapper.toResponseThrowable(e)
        Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
        // A 401 code is only logged, and resultState receives no error for it.
        if (responseThrowable.code != 401) {
            viewModel.resultState.emit(
                UiState.Error(responseThrowable.code, responseThrowable.errMsg)
            )
        }
    }
}
