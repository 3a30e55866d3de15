/*
 * Runs when the image-text subject flow ends. It prints and logs any cause, then reports
 * UiState.Completed to model.resultState.
 */
package com.media.hvfp.mall.search.vm

import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SearchImageTextSubjectComplete(private val model: BaseViewModel) {
    suspend operator fun invoke(collector: FlowCollector<PageEntity<SubjectEntity>>, e: Throwable?) {
        e?.printStackTrace()
        // Logs the stack trace when there was a cause and "null" otherwise.
        Logger.log("cause", "${e?.stackTraceToString()}")
        // The flag is true only when a cause was passed, such as a thrown ServerException. Normal
        // completion passes false.
        model.resultState.emit(UiState.Completed(e != null))
    }
}
