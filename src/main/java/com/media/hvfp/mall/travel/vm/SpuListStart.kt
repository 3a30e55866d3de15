/*
 * Emits UiState.Loading(true) on model.resultState; run from onStart, so it comes before the
 * upstream flow is collected.
 */
package com.media.hvfp.mall.travel.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * ============================================================
 * ✔ 函数名称：startSpuListLoading
 * ✔ 功能描述：发射加载中状态
 * ============================================================
 */
suspend fun startSpuListLoading(model: BaseViewModel) {
    model.resultState.emit(UiState.Loading(true))
}
