/*
 * Marks the start of a user info request by emitting Loading(true) to resultState.
 */
package com.media.hvfp.mall.app

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 用户信息开始处理器
 * 单一职责：处理加载状态
 */
class UserInfoStartHandler(
    private val viewModel: BaseViewModel
) {

    suspend fun start() {
        viewModel.resultState.emit(UiState.Loading(true))
    }
}
