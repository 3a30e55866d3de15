/*
 * Catch handler that prints the exception, maps it to a code and message, logs them, and emits an
 * Error state unless the code is 401.
 */
package com.media.hvfp.mall.search.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

//catch操作符（异常处理），记录异常，401以外的错误传递为错误状态

class SearchSubjectErrorHandler(private val model: BaseViewModel) : suspend (FlowCollector<PageEntity<SubjectEntity>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PageEntity<SubjectEntity>>, e: Throwable) {
        e.printStackTrace()
        val throwable = ThrowableMapper.toResponseThrowable(e)
        Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
        // A 401 is only logged, so the model receives no state for it and nothing reaches the
        // collector.
        if (throwable.code != 401) {
            model.resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
        }
    }
}
