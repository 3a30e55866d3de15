/*
 * Handles a failure in the order-payment flow. It prints the stack trace and maps the exception
 * through ThrowableMapper to a code and message. It logs them and emits them as an Error state,
 * except when the code is 401.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class PayOrderErrorHandler(
    private val model: BaseViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<SubmitOrderResultEntity>,
        e: Throwable
    ) {
        e.printStackTrace()
        val t = ThrowableMapper.toResponseThrowable(e)
        // This logs code and message joined by "---", for example "500---message".
        Logger.log("exception", t.code.toString() + "---" + t.errMsg)
        // 401 is not reported as an error state
        if (t.code != 401) {
            // The exception is not rethrown from this handler.
            model.resultState.emit(
                UiState.Error(
                    code = t.code,
                    msg = t.errMsg
                )
            )
        }
    }
}
