/*
 * Emits a loading state with true when an after-sale submit starts.
 */
package com.media.hvfp.mall.store.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 提交开始时发送加载状态
 */
suspend fun submitAfterSaleStart(model: BaseViewModel) {
    model.resultState.emit(
        UiState.Loading(
            true
        )
    )
}
