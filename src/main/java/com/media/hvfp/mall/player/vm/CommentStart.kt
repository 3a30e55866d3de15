/*
 * Signals the start of a comment load by emitting UiState.Loading(true) to the shared view model's
 * resultState, suspending until that emit returns.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.entity.PageEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class CommentStart(
    private val viewModel: BaseViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<PageEntity<OneLevelCommentEntity>>) {
        viewModel.resultState.emit(UiState.Loading(true))
    }
}
