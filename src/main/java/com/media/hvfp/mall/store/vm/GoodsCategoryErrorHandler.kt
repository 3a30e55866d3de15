/*
 * Handles a failed goods-category flow by mapping the throwable to a response error with a code
 * and message, logging both, and emitting an Error state into the view model's resultState.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.GoodsCategoryEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class GoodsCategoryErrorHandler(
    private val vm: BaseViewModel
) : suspend (FlowCollector<List<GoodsCategoryEntity>>, Throwable) -> Unit {

    /**
     * Nothing is emitted to the collector, so downstream sees no value after the failure.
     */
    override suspend fun invoke(collector: FlowCollector<List<GoodsCategoryEntity>>, cause: Throwable) {
        cause.printStackTrace()
        val error = ThrowableMapper.toResponseThrowable(cause)
        Logger.log("exception", "${error.code}---${error.errMsg}")
        // A 401 is not reported as an error state
        if (error.code != 401) {
            vm.resultState.emit(value = UiState.Error(code = error.code, msg = error.errMsg))
        }
    }
}
