/*
 * Marks the start of an Int flow by emitting a loading UI state with its flag set to true.
 */
package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class FavoriteCommentOnStart(private val model: BaseViewModel) : suspend (FlowCollector<Int>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Int>) {
        model.resultState.emit(UiState.Loading(true))
    }

}
