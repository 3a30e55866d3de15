/*
 * Emits the closing Completed state of a goods load.
 */
package com.media.hvfp.mall.player.vm

import logging.Logger
import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 数据请求完成回调
 */
class GoodsCompletion(private val viewModel: BaseViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<List<GoodsDetailsEntity>>,
        e: Throwable?
    ) {
        // Logs the stack trace, or "null" when there is no cause.
        Logger.d("cause", e?.run { stackTraceToString() }.toString())
        // A non-null cause gives Completed(true) and normal completion gives Completed(false). In
        // load's chain, catch has already absorbed upstream errors, so a cause here means
        // cancellation or a failure below catch.
        val data = e?.let {
            UiState.Completed(true)
        } ?: UiState.Completed(false)
        viewModel.resultState.emit(data)
    }
}
