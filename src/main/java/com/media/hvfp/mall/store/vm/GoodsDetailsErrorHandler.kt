/*
 * Reports a failed goods-details flow to the view model, through either the handler class or the
 * top-level function. Both print the stack trace and map the throwable to a code and message
 * through the same mapper. They then log the pair and emit UiState.Error unless the code is 401.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState
import app.error.ThrowableMapper

/**
 * Class: [GoodsDetailsErrorHandler]
 */
class GoodsDetailsErrorHandler(
    private val viewModel: BaseViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<GoodsDetailsEntity>, cause: Throwable) {
        cause.printStackTrace()
        val throwable = ErrorMapping.toResponseThrowable(cause)
        Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
        // For example, a cause that maps to code 401 yields only the stack trace and log line,
        // with no state emitted.
        if (throwable.code != 401) {
            viewModel.resultState.emit(
                UiState.Error(
                    throwable.code,
                    throwable.errMsg
                )
            )
        }
    }

}

@JvmName("goodsDetailsError")
suspend fun goodsDetailsError(e: Throwable, viewModel: BaseViewModel) {
    // apply returns e itself, so let receives the original throwable.
    e.apply { printStackTrace() }
        .let {
            val throwable = ThrowableMapper.toResponseThrowable(it)
            logging.Logger.l("exception", "${throwable.code}---${throwable.errMsg}")
            // a 401 is not reported as an error state
            if (throwable.code != 401)
                viewModel.resultState.emit(
                    UiState.Error(
                        throwable.code,
                        throwable.errMsg
                    )
                )
        }
}
