/*
 * Emits a loading state to model.resultState; the FlowCollector receiver lets it be called from
 * inside an onStart block.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.SubCommentPageEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun FlowCollector<SubCommentPageEntity>.subCommentOnStart(model: BaseViewModel) {
    model.resultState.emit(UiState.Loading(true))
}
