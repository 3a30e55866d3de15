/*
 * Logs any terminating cause, prints its stack trace, and emits Completed with true only when the
 * flow ended by a throwable.
 */
package com.media.hvfp.mall.local.vm

import logging.Logger
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun FlowCollector<SubjectEntity>.onSubjectDetailsCompletion(
    model: BaseViewModel,
    cause: Throwable?
) {
    // A null cause is logged as the text "null".
    Logger.log("cause", cause?.apply {
        printStackTrace()
    }.toString())
    cause?.run {
        model.resultState.emit(UiState.Completed(true))
    } ?: run {
        model.resultState.emit(UiState.Completed(false))
    }
}
