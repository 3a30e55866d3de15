package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.PersonVM

import logging.Logger2
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * V1 用户信息 Flow 完成处理器
 */
suspend fun PersonVM.onUserOtherInfoError(e: Throwable?, viewModel: BaseViewModel) {
    // printStackTrace returns Unit, so the log shows only whether e was null.
    val printed = e?.printStackTrace()
    Logger2.log("cause", "$printed")
    // Non-null means an uncaught downstream error or cancellation.
    if (e != null) {
        viewModel.resultState.emit(UiState.Completed(true))
    } else {
        viewModel.resultState.emit(UiState.Completed(false))
    }
}
