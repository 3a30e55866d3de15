package com.media.hvfp.mall.travel.vm

import logging.Logger2
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SubmitOrderCompletionHandler(
    private val model: BaseViewModel
) {
    suspend operator fun invoke(e: Throwable?) {                    //捕获异常，请求结束后的扫尾作用
        // also returns e after printing its stack trace, so cause logs as the exception after an
        // error and "null" without one.
        val cause = e?.also {
            it.printStackTrace()
        }
        Logger2.log("cause", cause.toString())
        // Completed(true) marks an exceptional end, cancellation included.
        if (e != null)
            model.resultState.emit(
                UiState.Completed(
                    true
                )
            )
        else
            model.resultState.emit(
                UiState.Completed(
                    false
                )
            )
    }
}
