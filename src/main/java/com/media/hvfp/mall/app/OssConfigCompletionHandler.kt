package com.media.hvfp.mall.app

import com.media.hvfp.mall.entity.OSSConfigEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class OssConfigCompletionHandler(
    private val viewModel: BaseViewModel
) : suspend (FlowCollector<OSSConfigEntity>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<OSSConfigEntity>, value: Throwable?) {
        // cause holds the throwable after its stack trace is printed. It is non-null only when the
        // flow ended with an exception or cancellation.
        val cause = value?.also {
            it.printStackTrace()
        }
        Logger.log("cause", "$cause")
        // Upstream errors are already caught, so Completed(true) comes only from cancellation or
        // downstream failures.
        if (cause != null) {
            viewModel.resultState.emit(
                UiState.Completed(true)
            )
        } else {
            viewModel.resultState.emit(
                UiState.Completed(false)
            )
        }
    }
}
