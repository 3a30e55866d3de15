/*
 * Handles exceptions thrown upstream of catch by mapping them with
 * ErrorMapping.toResponseThrowable, logging the code and message, and emitting an Error state
 * unless the code is 401.
 */
package com.media.hvfp.mall.msg.vm

import app.error.ThrowableMapper as ErrorMapping
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 管道块：错误兜底（catch）
 * 捕获异常时映射为错误状态并推送到页面（401 不上屏）
 *
 * @property model 基础视图模型
 */
internal class StampMsgNumErrorHandler(
    private val model: BaseViewModel
) : suspend (FlowCollector<Int>, Throwable) -> Unit {
    /**
     * Emits nothing to the collector, so the flow completes normally after an error.
     */
    override suspend fun invoke(collector: FlowCollector<Int>, e: Throwable) {
        e.printStackTrace()
        val ex = ErrorMapping.toResponseThrowable(e)
        // 记录异常详细
        Logger.ee("exception", "${ex.code}---${ex.errMsg}")
        // 将错误映射后推送至页面（排除 401）
        if (ex.code != 401) {
            model.resultState.emit(UiState.Error(ex.code, ex.errMsg))
        }
    }
}
