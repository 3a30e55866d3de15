/*
 * Handles an exception that ends the OSS config flow by printing its trace, mapping it to a code
 * and message, logging both, and emitting a UiState.Error on the view model's result state.
 */
package com.media.hvfp.mall.app

import com.media.hvfp.mall.entity.OSSConfigEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import app.error.ThrowableMapper
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class OssConfigErrorHandler(
    private val viewModel: BaseViewModel
) : suspend (FlowCollector<OSSConfigEntity>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<OSSConfigEntity>, value: Throwable) {
        value.printStackTrace()
        val responseThrowable = ThrowableMapper.toResponseThrowable(value)
        val code = responseThrowable.code
        val msg = responseThrowable.errMsg
        Logger.log("exception", "$code---$msg")
        // A 401 code emits no error state, so that failure is only logged.
        if (code != 401) {
            viewModel.resultState.emit(
                UiState.Error(code, msg)
            )
        }
    }
}
