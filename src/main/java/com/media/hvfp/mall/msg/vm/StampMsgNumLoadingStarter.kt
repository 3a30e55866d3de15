/*
 * Emits Loading(true) to model.resultState before the upstream flow is collected, as the onStart
 * action of the mark-read pipeline.
 */
package com.media.hvfp.mall.msg.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 管道块：开始（onStart）
 * 在流开始执行时，推送"加载中"状态到页面
 *
 * @property model 基础视图模型
 */
internal class StampMsgNumLoadingStarter(private val model: BaseViewModel) : suspend (FlowCollector<Int>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>) {
        model.resultState.emit(UiState.Loading(true))
    }
}
