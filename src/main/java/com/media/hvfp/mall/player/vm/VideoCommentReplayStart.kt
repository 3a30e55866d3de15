/*
 * Emits Loading(true) on the model's resultState when a sub-comment flow starts; collector is
 * unused, matching an onStart handler's receiver.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.SubCommentEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 开始收集时发送加载状态
 */
class VideoCommentReplayStart(private val model:BaseViewModel) {
    suspend operator fun invoke(collector: FlowCollector<SubCommentEntity>) {
        model.resultState.emit(UiState.Loading(true))
    }

}
