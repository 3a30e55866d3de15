package com.media.hvfp.mall.msg.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SystemMsgEntity
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 系统消息完成处理函数
 * 在流收集完成时更新UI状态
 *
 * @param collector 分页消息流收集器
 * @param e 异常信息，如果有的话
 */
class SystemMsgCompletionHandler(
    private val viewModel: BaseViewModel) {
     suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<PageEntity<SystemMsgEntity>>,
                      e: Throwable?) {
        // The logged text is the stack trace, or "null" when there is no cause.
        Logger.log("cause",e?.let { it.stackTraceToString() }.toString())
        if (e != null) {

            // Completed(true) marks an end with a cause, including cancellation. Completed(false)
            // marks a normal end.
            viewModel.resultState.emit(UiState.Completed(true))
        } else {
            viewModel.resultState.emit(UiState.Completed(false))
        }
    }
}
