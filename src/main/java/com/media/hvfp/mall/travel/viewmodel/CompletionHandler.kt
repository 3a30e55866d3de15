package com.media.hvfp.mall.travel.viewmodel

import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class CompletionHandler(private val viewModel: BaseViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ProductDetailsReviewEntity>, cause: Throwable?) {
        // The message is "null" without a cause and its stack trace with one.
        Logger.log(
            "cause",
            "${cause?.stackTraceToString()}"
        )
        // The flag is true only when the flow ended with an exception.
        viewModel.resultState.emit(UiState.Completed(cause != null)) // 加载完成
    }

}
