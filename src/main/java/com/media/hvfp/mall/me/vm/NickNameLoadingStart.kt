/*
 * Signals the start of a nickname update by pushing UiState.Loading(true) into the view model's
 * shared resultState.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 昵称修改：开始时发射加载态（内部包级函数，外部不直接使用）。
 */
internal suspend fun emitNickNameLoading(
	viewModel: BaseViewModel,
	collector: FlowCollector<Boolean>
) {
	viewModel.resultState.emit(UiState.Loading(true))
}
