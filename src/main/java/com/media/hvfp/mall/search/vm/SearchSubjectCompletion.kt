/*
 * Completion hook that logs the cause and always emits a Completed state to the model, whether the
 * flow ended normally or not.
 */
package com.media.hvfp.mall.search.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

//onCompletion操作符（完成监听），cause 不为空表示异常结束
class SearchSubjectCompletion(private val model: BaseViewModel) : suspend (FlowCollector<PageEntity<SubjectEntity>>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PageEntity<SubjectEntity>>, cause: Throwable?) {
        // With no cause, the safe call gives null and toString() logs the text "null".
        Logger.log("cause", cause?.stackTraceToString().toString())
        // complete = true marks an abnormal end, including cancellation; a normal finish emits
        // false.
        if (cause != null) {
                model.resultState.emit(UiState.Completed(complete = true))
            } else {
                model.resultState.emit(UiState.Completed(complete = false))
            }
    }
}
