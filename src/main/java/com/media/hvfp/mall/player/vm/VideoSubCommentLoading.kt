/*
 * Emits Loading(loading = true) on the model's resultState and sends nothing to the receiver
 * collector.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.SubCommentPageEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun FlowCollector<SubCommentPageEntity>.showVideoSubCommentLoading(
    model: BaseViewModel,
) {
    model.resultState.emit(UiState.Loading(loading = true))
}
