package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 请求数据结束
 */
class CancelOrderCompleteHandler (private val vm: BaseViewModel) : suspend (FlowCollector<Boolean>, Throwable?) -> Unit {
    /**
     * p2 is null after a failure already handled by CancelOrderErrorHandler, because catch comes
     * first; only cancellation or a collector exception gives Completed(true).
     */
    override suspend fun invoke(p1: FlowCollector<Boolean>, p2: Throwable?) {
        val cause = p2?.apply {
            printStackTrace()
        }
        Logger2.log("cause", cause.toString())
        if (p2 != null) {
            vm.resultState.emit(UiState.Completed(true))
        } else {
            vm.resultState.emit(UiState.Completed(false))
        }

    }
}
