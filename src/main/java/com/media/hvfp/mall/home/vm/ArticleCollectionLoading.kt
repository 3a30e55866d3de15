/*
 * Emits Loading(true) on the result state; used as the onStart hook of the collection flow.
 */
package com.media.hvfp.mall.home.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/** 文章收藏 · 加载中 */
suspend fun articleCollectionLoading(viewModel: BaseViewModel) {
    viewModel.resultState.emit(UiState.Loading(true))
}
