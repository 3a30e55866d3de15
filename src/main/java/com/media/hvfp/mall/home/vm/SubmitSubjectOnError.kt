/*
 * Error handler for the submit flow: it prints and logs the throwable, maps it to a code and
 * message, and reports it as UiState.Error.
 */
package com.media.hvfp.mall.home.vm

import app.error.ThrowableMapper as ErrorMapping
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SubmitSubjectOnError(private val viewModel: BaseViewModel) {
    suspend operator fun invoke(it: FlowCollector<Int>, e: Throwable) {
        e.printStackTrace()
        ErrorMapping.toResponseThrowable(e).let {
            Logger.log("exception", "${it.code}---${it.errMsg}")
            // Code 401 is logged, but no Error state is emitted for it.
            if (it.code != 401) {
                viewModel.resultState.emit(UiState.Error(it.code, it.errMsg))
            }
        }
    }
}
