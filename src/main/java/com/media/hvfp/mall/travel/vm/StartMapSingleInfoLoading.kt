/*
 * Signals the start of a single-target load by emitting Loading(true) on resultState.
 */
package com.media.hvfp.mall.travel.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/** 开始获取地图上单个目标信息 */
suspend fun startMapSingleInfoLoading(model: BaseViewModel) {
    model.resultState.emit(value = UiState.Loading(true))
}
