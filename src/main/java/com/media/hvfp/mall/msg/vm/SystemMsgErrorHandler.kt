/*
 * Handles a failure of the system-message page flow, taking the collector and throwable in
 * catch-action order: the throwable is printed, mapped to a ResponseThrowable, logged as code and
 * message, then published on resultState as an Error.
 */
package com.media.hvfp.mall.msg.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SystemMsgEntity
import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SystemMsgErrorHandler(
    private val viewModel: BaseViewModel) {
    public suspend operator fun invoke(
        collector: kotlinx.coroutines.flow.FlowCollector<PageEntity<SystemMsgEntity>>,
        e: Throwable
    ) {
        e.printStackTrace()
        // 使用统一的错误映射工具
        val exception = ThrowableMapper.toResponseThrowable(e)
        Logger.log("exception",exception.code.toString() +"---"+exception.errMsg)
        // Code 401 is logged but not published.
        if(exception.code!=401)
            viewModel.resultState.emit(
                UiState.Error(
                    code = exception.code,
                    msg = exception.errMsg
                )
            )
    }
}
