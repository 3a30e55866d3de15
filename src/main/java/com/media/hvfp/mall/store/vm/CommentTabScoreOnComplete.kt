/*
 * Signals the end of a String flow by emitting a completed UI state whose flag is true only when
 * the flow ended with a throwable.
 */
package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class CommentTabScoreOnComplete(private val model: BaseViewModel) : suspend (FlowCollector<String>, Throwable?) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<String>, cause: Throwable?) {
        model.resultState.emit(UiState.Completed(cause != null))
    }

}
