package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.SubCommentPageEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

// A non-null cause means the flow ended abnormally
suspend fun FlowCollector<SubCommentPageEntity>.subCommentOnCompletion(
    model: BaseViewModel, cause: Throwable?
) {
    // `this` is the cause after its stack trace is printed, so it is non-null exactly when a cause
    // exists; a failed end gives isRefresh = true, a normal one false.
    cause?.also { it.printStackTrace() }.apply {
        Logger.log("cause", "$this")
        if (this != null) {
            model.resultState.emit(
                UiState.Completed(true)
            )
        } else {
            model.resultState.emit(
                UiState.Completed(false)
            )
        }
    }
}
