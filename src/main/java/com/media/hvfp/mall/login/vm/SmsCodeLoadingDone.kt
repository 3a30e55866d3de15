/*
 * Completion action that logs the cause and emits UiState.Completed. The flag is true when the
 * flow ended with a throwable, including cancellation.
 */
package com.media.hvfp.mall.login.vm

import logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 描述： 点击获取验证码结束后执行的逻辑，按是否出现异常发射完成状态
 * **/
class SmsCodeLoadingDone(private val viewModel: BaseViewModel) : suspend (FlowCollector<Boolean>, Throwable?) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable?) {
        // A null cause is logged as the text "null".
        Logger.log("cause", e?.stackTraceToString().toString())
        viewModel.resultState.emit(UiState.Completed(e != null))
    }
}
