/*
 * Marks the view model as loading when collection begins.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.MyFavoriteStoreEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend inline fun BaseViewModel.collectionGoodsStart(
   collector: FlowCollector<PageEntity<MyFavoriteStoreEntity>>) {
    // Runs as onStart, so it is emitted before any page or error state of the same load.
    this.resultState.emit(UiState.Loading(true))
}
