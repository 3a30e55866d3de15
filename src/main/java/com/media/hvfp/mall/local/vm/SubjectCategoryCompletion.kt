/*
 * Emits the final Completed state after logging the cause. Completed(true) marks a flow that ended
 * with an exception, and Completed(false) marks a normal end.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.SubjectCategoryEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * The collector parameter is not used.
 */
suspend fun BaseViewModel.completeSubjectCategory(collector: FlowCollector<List<SubjectCategoryEntity>>, cause: Throwable?) {
    // This logs the stack trace, or "null".
    Logger.log("cause", cause?.stackTraceToString().toString())
    if (cause != null) {
        resultState.emit(UiState.Completed(true))
    } else {
        resultState.emit(UiState.Completed(false))
    }
}
