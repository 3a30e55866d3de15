/*
 * Handles an exception caught from subject-page collection: it prints and logs the exception, maps
 * it through ThrowableMapper to a code and message, and emits UiState.Error on the view model's
 * resultState.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger as LogUtils
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class MySubjectErrorHandler(private  val model:BaseViewModel) {

    suspend operator fun invoke(collector:FlowCollector<PageEntity<SubjectEntity>>,e: Throwable) {
    e.printStackTrace()
    val error = ThrowableMapper.toResponseThrowable(e)
    // This log runs for every code, 401 included.
    LogUtils.e("exception", "${error.code}---${error.errMsg}")
        // A 401 is not reported as an error state
        if (error.code != 401) {
            model.resultState.emit(UiState.Error(error.code, error.errMsg))
        }
    }
}
