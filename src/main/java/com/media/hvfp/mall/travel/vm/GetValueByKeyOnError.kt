/*
 * Error handler for string flows: logs the failure with its mapped code and message, then reports
 * it through the view model's result state.
 */
package com.media.hvfp.mall.travel.vm

import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class GetValueByKeyOnError (
    private val viewModel: BaseViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<String?>, e: Throwable) {
        e.printStackTrace()
        val error = ThrowableMapper.toResponseThrowable(e)
        Logger.log("exception", "${error.code}" + "---" + error.errMsg)
        // Code 401 is left empty, so only other codes publish a UiState.Error.
        when(error.code){
            401->{ //Token 未授权 此处可操作重新登录
            }
            else -> viewModel.resultState.emit(UiState.Error(error.code, error.errMsg))
        }
    }
}
