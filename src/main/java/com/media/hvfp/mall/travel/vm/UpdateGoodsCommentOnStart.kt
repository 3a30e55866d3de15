/*
 * Marks the start of an update by emitting a loading state to the view model.
 */
package com.media.hvfp.mall.travel.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * flow 启动时,执行，开启loading状态显示
 */
suspend fun updateGoodsCommentOnStart(model: BaseViewModel) {
    model.resultState.emit(UiState.Loading(true))
}
