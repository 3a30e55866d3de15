package com.media.hvfp.mall.home.vm

import com.media.hvfp.mall.entity.LabelEntity
import com.media.hvfp.mall.entity.PageEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2 as LogUtil
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class HotLabelError(private val viewModel: BaseViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<PageEntity<LabelEntity>>,
        cause: Throwable?
    ) {
        // printed is Unit when cause is set and null otherwise, so the log records only whether a
        // cause existed.
        val printed = cause?.printStackTrace()
        LogUtil.log("cause", printed.toString())
        // Errors already handled by the upstream catch arrive here as null and give
        // Completed(false).
        if (cause != null) {
            viewModel.resultState.emit(UiState.Completed(true))
        } else {
            viewModel.resultState.emit(UiState.Completed(false))
        }
    }
}
