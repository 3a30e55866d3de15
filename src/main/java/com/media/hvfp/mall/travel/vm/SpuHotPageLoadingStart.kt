/*
 * Emits Loading(true) on the base model's result state when the hot-page flow starts collecting.
 */
package com.media.hvfp.mall.travel.vm

import org.almenex.network.base.widget.UiState
import org.almenex.hvfp.base.frame.BaseViewModel

/**
 * 开始加载时发出加载状态
 */
class SpuHotPageLoadingStart(private val model: BaseViewModel) {
    suspend fun start() {
        model.resultState.emit(UiState.Loading(true))
    }
}
