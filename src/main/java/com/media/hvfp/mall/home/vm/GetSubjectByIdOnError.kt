/*
 * Completion handler: it logs the cause's stack trace and emits UiState.Completed, true when the
 * flow ended with a throwable and false when it ended normally.
 */
package com.media.hvfp.mall.home.vm

import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 结束时发射完成状态，异常结束时为 true
 */
class GetSubjectByIdOnError(private val viewModel: BaseViewModel) {
    suspend operator fun invoke(it: FlowCollector<SubjectEntity>, e: Throwable?) {
        // With a null cause, the logged text is the string "null".
        Logger.log("cause", e?.stackTraceToString().toString())
        e?.let {
            viewModel.resultState.emit(
                UiState.Completed(true)
            )
        } ?: viewModel.resultState.emit(
            UiState.Completed(false)
        )
    }
}
