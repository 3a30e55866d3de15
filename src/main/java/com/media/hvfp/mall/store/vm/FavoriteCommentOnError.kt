/*
 * Completion handler for an Int flow that prints and logs the cause, or logs null when there is
 * none. It then emits a completed UI state that is flagged true only when a cause is present.
 */
package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class FavoriteCommentOnError(private val model: BaseViewModel) : suspend (FlowCollector<Int>, Throwable?) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Int>, cause: Throwable?) {
        // The cause after its stack trace is printed, null otherwise
        val printed = cause?.apply {
            printStackTrace()
        }
        Logger.d("cause", "$printed")
        model.resultState.emit(UiState.Completed(cause != null))
    }

}
