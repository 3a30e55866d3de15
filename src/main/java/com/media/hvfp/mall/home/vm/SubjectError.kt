/*
 * Handles a subject flow failure: it prints the stack trace, maps the throwable to a code and
 * message, and logs them. It then emits an error state to resultState unless the code is 401. Its
 * parameters match the receiver and argument of a catch block on a SubjectEntity flow.
 */
package com.media.hvfp.mall.home.vm

import com.media.hvfp.mall.entity.SubjectEntity
import app.error.ThrowableMapper as ExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger as LogUtil
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class SubjectError(private val viewModel: BaseViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<SubjectEntity>,
        cause: Throwable
    ) {
        cause.printStackTrace()
        val exception = ExceptionHandler.toResponseThrowable(cause)

        LogUtil.log("exception", "${exception.code}---${exception.errMsg}")
        if (exception.code != 401) {
            viewModel.resultState.emit(
                UiState.Error(exception.code, exception.errMsg)
            )
        }
    }
}
