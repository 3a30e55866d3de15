/*
 * Catches failures from reply details flows: it maps any throwable to a code and message and
 * publishes it as an error UI state on the view model.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper as ExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ReplyDetailsErrorHandler(
    private val viewModel: BaseViewModel
) {
    suspend operator fun <T> invoke(collector: FlowCollector<T>, e: Throwable) {
        val throwable = ExceptionHandler.toResponseThrowable(e)
        // Unlike the goods comment handler, this publishes every code, 401 included, and logs
        // nothing.
        viewModel.resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
    }
}
