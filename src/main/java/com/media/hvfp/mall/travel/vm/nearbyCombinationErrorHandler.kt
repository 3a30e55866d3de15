/*
 * Handles a failed nearby-combination load. The throwable is printed, mapped to a code and
 * message, logged as "code---message", and emitted as UiState.Error unless the code is 401.
 */
@file:JvmName("NearbyCombinationErrorFlowKt")

package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 异常处理
 */
suspend fun FlowCollector<PageEntity<CombinationPageEntity>>.nearbyCombinationErrorHandler(e: Throwable, viewModel: BaseViewModel) {
    e.printStackTrace()
    // Only the mapped code and errMsg are used from here on, so any exception type can be passed
    // in.
    val throwable = ThrowableMapper.toResponseThrowable(e)
    Logger.log("exception", throwable.code.toString() + "---" + throwable.errMsg)
    // 401 不发送错误状态
    if (throwable.code != 401) {
        viewModel.resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
    }
}
