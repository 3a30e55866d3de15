/*
 * Has the shape of an onStart handler and emits Loading(true) on the shared resultState before any
 * value arrives.
 */
package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class VideoCommentStampRecordSuccess(private val model: BaseViewModel) {

    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        model.resultState.emit(UiState.Loading(true))
    }
}
