package com.media.hvfp.mall.travel.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 在flow执行完成之后，让loading状态关闭
 * @param cause 为null表示flow执行完成
 */
suspend fun updateGoodsCommentOnCompletion(
    cause: Throwable?,
    model: BaseViewModel
) {
    // The log text is the stack trace of cause, or "null".
    Logger.log("cause", cause?.stackTraceToString().toString())
    // true means failure or cancellation; false means normal completion.
    if (null != cause) model.resultState.emit(UiState.Completed(true))
    else model.resultState.emit( UiState.Completed(false))
}
