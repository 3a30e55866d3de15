/*
 * Handles a submit-order failure by mapping the throwable to a response throwable, logging its
 * code and message as "code---message", and emitting an Error state.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import app.error.ThrowableMapper as ErrorMapping
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class SubmitOrderErrorHandler(
    private val model: BaseViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<SubmitOrderResultEntity>, e: Throwable) {
        e.printStackTrace()
        val throwable = ErrorMapping.toResponseThrowable(e)
        Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
        // A 401 code is only logged, so no Error state is emitted for that case.
        if (throwable.code != 401) {
            model.resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
        }
    }

}
