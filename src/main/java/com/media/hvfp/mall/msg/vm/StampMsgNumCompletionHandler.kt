/*
 * Emits a Completed state when the flow ends: true if it ended with an exception, false on normal
 * completion, including after an upstream catch.
 */
package com.media.hvfp.mall.msg.vm

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 管道块：完成（onCompletion）
 * 在流完成时推送"完成且是否失败"的状态，并打印调试日志
 *
 * @property model 基础视图模型
 */
internal class StampMsgNumCompletionHandler(private val model: BaseViewModel) : suspend (FlowCollector<Int>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>, e: Throwable?) {
        // 记录异常的堆栈（没有异常时为 null）
        Logger.ee("cause", e?.stackTraceToString().toString())
        // 根据异常是否存在，决定完成状态与标记
        if (e != null) {
            // Cancellation also arrives here as a non-null cause, so it is reported as
            // Completed(true).
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }
}
