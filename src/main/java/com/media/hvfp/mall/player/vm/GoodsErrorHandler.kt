/*
 * Turns a failure from the goods flow into an error state. It prints the stack trace, logs the
 * mapped code and message, and then emits UiState.Error unless the code is 401.
 */
package com.media.hvfp.mall.player.vm

import app.error.ThrowableMapper
import logging.Logger
import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 商品异常处理
 */
class GoodsErrorHandler(private val viewModel: BaseViewModel) {
    suspend operator fun invoke(collector: FlowCollector<List<GoodsDetailsEntity>>, e: Throwable) {
        e.printStackTrace()
        // The mapper supplies both the code and the errMsg, which are used for the log line and
        // for the emitted state.
        val responseThrowable = ThrowableMapper.toResponseThrowable(e)
        Logger.d("exception", responseThrowable.code.toString() + "---" + responseThrowable.errMsg)
        // 401 is not reported as an error state
        if (responseThrowable.code != 401)
            viewModel.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))

    }
}
