/*
 * Handles an exception from the image-text subject flow. It prints the exception, logs the mapped
 * code and message, and then reports the error through model.resultState.
 */
package com.media.hvfp.mall.search.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SearchImageTextSubjectCatch(private val model: BaseViewModel) {
    suspend operator fun invoke(collector: FlowCollector<PageEntity<SubjectEntity>>, e: Throwable) {
        e.printStackTrace()
        val responseThrowable = ErrorMapping.toResponseThrowable(e)
        Logger.log(
            "exception", "${responseThrowable.code}---${responseThrowable.errMsg}"
        )
        // A 401 is only logged and never becomes a UiState.Error.
        if (responseThrowable.code != 401) {
            model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
        }
    }
}
