/*
 * Reports how subject-page collection ended: it emits UiState.Completed on the view model's
 * resultState, with true when a throwable ended the flow and false otherwise.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger as LogUtils
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class MySubjectCompletionHandler(private  val model:BaseViewModel) {

    suspend operator fun invoke(collector:FlowCollector<PageEntity<SubjectEntity>>,e: Throwable?) {
        // With a null throwable the template prints the text null.
        LogUtils.e("cause", "${e?.stackTraceToString()}")
        if (e != null) {
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))

        }
    }
}
