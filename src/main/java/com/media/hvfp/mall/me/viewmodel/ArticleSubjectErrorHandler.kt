/*
 * Handles a failure in the article pipeline by printing the stack trace, mapping the throwable to
 * a code and message, logging both, and publishing UiState.Error on the model's resultState.
 */
package com.media.hvfp.mall.me.viewmodel

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import app.error.ThrowableMapper
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ArticleSubjectErrorHandler(private val model: BaseViewModel) {

    suspend operator fun invoke(collector: FlowCollector<PageEntity<SubjectEntity>>, e: Throwable) {
        e.printStackTrace()
        val info = ThrowableMapper.toResponseThrowable(e)
        Logger.log("exception", "${info.code}---${info.errMsg}")
        // A 401 code is only logged and publishes no Error state.
        if (info.code != 401) {
            model.resultState.emit(UiState.Error(info.code, info.errMsg))
        }
    }

}
