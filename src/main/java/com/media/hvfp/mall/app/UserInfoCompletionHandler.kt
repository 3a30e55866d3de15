/*
 * Ends a user info request by logging the cause and emitting Completed, flagged true only when a
 * cause is present.
 */
package com.media.hvfp.mall.app

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 用户信息完成处理器
 * 单一职责：处理请求完成状态
 */
class UserInfoCompletionHandler(
    private val viewModel: BaseViewModel
) {

    suspend fun complete(e: Throwable?) {
        // The also block runs even when e is null, so a clean finish still logs the text null.
        e?.printStackTrace().also { Logger.log("cause", e.toString()) }
        viewModel.resultState.emit(UiState.Completed(e != null))
    }
}
