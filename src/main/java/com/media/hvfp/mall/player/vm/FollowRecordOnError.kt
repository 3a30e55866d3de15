/*
 * Handles a failed Boolean flow in the shape Flow.catch expects: it logs the mapped code and
 * message and sets an Error state. It never emits to the collector.
 */
package com.media.hvfp.mall.player.vm

import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class FollowRecordOnError(private val model: BaseViewModel) :
    suspend (FlowCollector<Boolean>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>, throwable: Throwable) {
        throwable.printStackTrace()
        // The mapped code decides whether the error reaches resultState.
        val error = ThrowableMapper.toResponseThrowable(throwable)
        Logger.log("exception", "${error.code}---${error.errMsg}")
        // 401 is not reported as an error state
        if (error.code != 401)
            model.resultState.emit(UiState.Error(error.code, error.errMsg))
    }
}
