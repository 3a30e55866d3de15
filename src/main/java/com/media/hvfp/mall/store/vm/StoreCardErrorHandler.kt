/*
 * Turns a failure in the store-card flow into a UI error. It prints the throwable's stack trace,
 * maps it to a code and message, and logs both. Then it emits an Error state carrying the mapped
 * values.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.StoreCardEntity
import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class StoreCardErrorHandler(
    private val model: BaseViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<List<StoreCardEntity>>, e: Throwable) {
        e.printStackTrace()
        // The mapped code, not the original exception, picks the branch below, so any throwable
        // mapped to 401 is logged but emits no state.
        val throwable = ErrorMapping.toResponseThrowable(e)
        Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
        // Code 401 is not reported as an error state
        if (throwable.code != 401) {
            model.resultState
                .emit(
                    UiState
                        .Error(
                            code = throwable.code,
                            msg = throwable.errMsg,
                        )
                )
        }
    }
}
