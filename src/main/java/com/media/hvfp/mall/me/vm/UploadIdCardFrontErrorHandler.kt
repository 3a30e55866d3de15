package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

// Runs when the upload flow completes and reports whether it ended with an error.
class UploadIdCardFrontErrorHandler(
    private val viewModel: BaseViewModel,
) : suspend (FlowCollector<String>, Throwable?) -> Unit {

    /**
     * Since catch sits upstream of onCompletion, cause is non-null only for cancellation or a
     * failure in the downstream emitter.
     */
    override suspend fun invoke(collector: FlowCollector<String>, cause: Throwable?) {
        Logger.log("cause", cause?.stackTraceToString().toString())
        // Finished(true) means an abnormal end; a normal end emits Finished(false).
        if (cause != null) {
            viewModel.resultState.emit(UiState.Finished(true))
        } else {
            viewModel.resultState.emit(UiState.Finished(false))
        }
    }
}
