/*
 * Logs the completion cause, then emits UiState.Completed(true) if the flow ended with an
 * exception, or Completed(false) if it ended normally.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState
import logging.Logger

suspend inline fun BaseViewModel.otherSubjectCompletion(
    collector: FlowCollector<PageEntity<SubjectEntity>>, e: Throwable?
) {
    // With no cause, the logged text is the string "null".
    Logger.log("cause", e?.stackTraceToString().toString())
    e?.let {
        //通知UI更新
        resultState.emit(UiState.Completed(true))
    } ?: kotlin.run {
        resultState.emit(UiState.Completed(false))
    }
}
