/*
 * Handles a failed review flow. It prints and logs the error, maps it to a throwable with a code
 * and message, and emits an error state for that code.
 */
package com.media.hvfp.mall.travel.viewmodel

import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ResultErrorHandler(private val viewModel: BaseViewModel)  {
    suspend operator fun invoke(collector: FlowCollector<ProductDetailsReviewEntity>, e: Throwable) {
        e.printStackTrace()
        val throwable = ThrowableMapper.toResponseThrowable(e)
        Logger.log(
            "exception",
            "${throwable.code}---${throwable.errMsg}",
        )
        // 401 时不发送错误状态
        if (throwable.code != 401) {
            viewModel.resultState.emit(UiState.Error(
                throwable.code, throwable.errMsg
            ))
        }
    }
}
