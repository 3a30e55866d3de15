/*
 * Reports a flow failure. It logs the failure, maps it with ThrowableMapper to a code and message,
 * and emits that as UiState.Error on resultState.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.SubjectCategoryEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * The collector parameter is not used, and the exception is not rethrown.
 */
suspend fun BaseViewModel.handleSubjectCategoryError(collector: FlowCollector<List<SubjectCategoryEntity>>, e: Throwable) {
    e.printStackTrace()
    val responseThrowable = ThrowableMapper.toResponseThrowable(e)

    Logger.log("exception", responseThrowable.code.toString() + "---" + responseThrowable.errMsg)

    // Code 401 is logged but emits no Error state, so the UI sees no error for it.
    if(responseThrowable.code != 401) {
        resultState.emit(
            UiState.Error(
                responseThrowable.code,
                responseThrowable.errMsg
            )
        )
    }

}
