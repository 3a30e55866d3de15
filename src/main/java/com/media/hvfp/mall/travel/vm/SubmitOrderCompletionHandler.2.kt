package com.media.hvfp.mall.travel.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SubmitOrderCompletionHandler(
    private val model: BaseViewModel
) {
    suspend operator fun invoke(cause: Throwable?) {                    //捕获异常，请求结束后的扫尾作用
        // also returns cause after printing its stack trace, so printed logs as the exception after an
        // error and "null" without one.
        val printed = cause?.also {
            it.printStackTrace()
        }
        Logger.log("cause", printed.toString())
        // Completed(true) marks an exceptional end, cancellation included.
        if (cause != null)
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
