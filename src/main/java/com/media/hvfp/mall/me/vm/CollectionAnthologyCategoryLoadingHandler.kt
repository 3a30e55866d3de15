/*
 * Runs as the onStart action of the category request flow. It emits Loading(true) on the view
 * model's resultState before any upstream value arrives, and it ignores the collector argument.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.CollectionAnthologyCategoryEntity
import com.media.hvfp.mall.entity.PageEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 请求开始
*/
class CollectionAnthologyCategoryLoadingHandler(private val model: BaseViewModel) :
    suspend (FlowCollector<PageEntity<CollectionAnthologyCategoryEntity>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PageEntity<CollectionAnthologyCategoryEntity>>) {
        model.resultState.emit(UiState.Loading(true))
    }
}
