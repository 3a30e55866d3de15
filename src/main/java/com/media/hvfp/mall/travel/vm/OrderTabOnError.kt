/*
 * Handles errors in the shape a flow catch block takes: it prints the throwable, maps it to a code
 * and a message, logs both, and emits an error state.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.OrderTabEntity
import app.error.ThrowableMapper as ErrorMapping
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class OrderTabOnError(
    private val viewModel: BaseViewModel
) : suspend (FlowCollector<List<OrderTabEntity>>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<OrderTabEntity>>, e: Throwable) {
        e.printStackTrace()
        val error = ErrorMapping.toResponseThrowable(e)
        // A mapped code of 500 with the message "timeout" is logged as "500---timeout".
        Logger.log("exception", error.code.toString() + "---" + error.errMsg)
        // a 401 code is not reported as an error state
        if (error.code != 401) {
            viewModel.resultState.emit(UiState.Error(error.code, error.errMsg))
        }
    }

}
