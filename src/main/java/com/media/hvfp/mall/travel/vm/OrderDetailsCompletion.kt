package com.media.hvfp.mall.travel.vm

import logging.Logger
import com.media.hvfp.mall.travel.entity.OrderGetDetailEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun FlowCollector<OrderGetDetailEntity>.orderDetailsCompletion(
    cause: Throwable?,
    model: BaseViewModel,
) {
    // apply returns the cause after printing its stack trace, so the log shows the cause when set
    // and "null" otherwise.
    val printed = cause?.apply {
        printStackTrace()
    }
    Logger.log("cause", "$printed")
    // The flag is true only when the flow ended with an exception or cancellation.
    model.resultState.emit(UiState.Completed(cause != null))
}
