/*
 * Builds the catch handler for a Boolean flow: it prints the failure, maps it to a code and
 * message, logs both, and publishes an error state to resultState.
 */
package com.media.hvfp.mall.msg.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

fun BaseViewModel.readSystemMsgCatch(
): suspend FlowCollector<Boolean>.(cause: Throwable) -> Unit {
    return { cause ->
        cause.printStackTrace()
        val responseThrowable = ErrorMapping.toResponseThrowable(cause)
        Logger.record("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
        // Code 401 is still logged, but no error state is emitted.
        if (responseThrowable.code != 401) {
            resultState.emit(
                UiState.Error(
                    code = responseThrowable.code, msg = responseThrowable.errMsg
                )
            )
        }
    }
}
