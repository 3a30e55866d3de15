/*
 * Handles a failed order detail load. It prints the throwable, maps it to a code and message, logs
 * both, and reports an error state unless the code is 401.
 */
package com.media.hvfp.mall.travel.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import com.media.hvfp.mall.travel.entity.OrderGetDetailEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun FlowCollector<OrderGetDetailEntity>.orderDetailsErrorHandler(
    e: Throwable,
    model: BaseViewModel,
) {
    e.printStackTrace()
    //转换为统一的异常类型
    val responseThrowable = ErrorMapping.toResponseThrowable(e)
    //打印异常信息
    Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
    /*401不在此处提示*/
    if (responseThrowable.code != 401) {
        // For example, code 500 emits Error(500, message), while 401 emits nothing here.
        model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
    }
}
