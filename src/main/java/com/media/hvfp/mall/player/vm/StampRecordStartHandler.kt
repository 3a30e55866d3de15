/*
 * Signals the UI that a request is starting by emitting Loading(true) on the view model's
 * resultState.
 */
package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 请求前处理，如显示加载状态等
 */
internal suspend fun StampRecordStartHandler(_model: BaseViewModel, collector: FlowCollector<Boolean>) {
    _model.resultState.emit(UiState.Loading(true))
}
