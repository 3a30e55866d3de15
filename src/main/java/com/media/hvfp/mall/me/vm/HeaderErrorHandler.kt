/*
 * Handles a failed header flow in the shape of a catch block: it logs the mapped code and message,
 * then publishes an error state.
 */
package com.media.hvfp.mall.me.vm

import app.error.ThrowableMapper
import logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState
import org.wpc.ans.base.net.exception.ResponseThrowable

internal class HeaderErrorHandler(private val viewModel: BaseViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        e.printStackTrace()
        val throwable: ResponseThrowable = ThrowableMapper.toResponseThrowable(e)
        Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
        // A 401 is only logged; any other code, such as 500, becomes UiState.Error with that code.
        if (throwable.code != 401) {
            viewModel.resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
        }
    }
}
