/*
 * Handles a throwable from a Boolean flow by printing its stack trace, mapping it with
 * ThrowableMapper and logging the mapped code and message. It then reports an Error state on the
 * model's resultState and never emits to the collector it is given.
 */
package com.media.hvfp.mall.msg.vm

import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class StampMsgCatchHandler(
    private val model: BaseViewModel
) : suspend (FlowCollector<Boolean>, Throwable) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<Boolean>,
        e: Throwable
    ) {
        e.printStackTrace()
        val responseThrowable = ThrowableMapper.toResponseThrowable(e)
        Logger.log("exception", responseThrowable.code.toString() + "---" + responseThrowable.errMsg)
        // A mapped code of 401 is only logged, so no Error state reaches resultState.
        if (responseThrowable.code != 401) {
            model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
        }
    }
}
