package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 请求数据结束
 */
class CancelOrderCompleteHandler (private val vm: BaseViewModel) : suspend (FlowCollector<Boolean>, Throwable?) -> Unit {
    /**
     * cause is null after a failure already handled by CancelOrderErrorHandler, because catch comes
     * first; only cancellation or a collector exception gives Completed(true).
     */
    override suspend fun invoke(collector: FlowCollector<Boolean>, cause: Throwable?) {
        val printed = cause?.apply {
            printStackTrace()
        }
        Logger.log("cause", printed.toString())
        if (cause != null) {
            vm.resultState.emit(UiState.Completed(true))
        } else {
            vm.resultState.emit(UiState.Completed(false))
        }

    }
}
