/*
 * Ends a single-target load by logging the cause and then emitting a Completed state.
 */
package com.media.hvfp.mall.travel.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/** 结束获取单个目标信息 */
suspend fun finishMapSingleInfo(model: BaseViewModel, cause: Throwable?) {
    cause?.also { it.printStackTrace() }
    Logger.i("cause", cause.toString())
    // The flag is true when a cause exists (failure or cancellation) and false on normal
    // completion.
    model.resultState.emit(UiState.Completed(cause?.run { true } ?: false))
}
