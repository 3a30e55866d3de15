/*
 * Marks the start of a review-page load by emitting a loading state into the view model's result
 * state, suspending until that emit returns.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class CommentStartHandler(private val vm: BaseViewModel) {
    suspend fun handle(collector: FlowCollector<PageEntity<ProductDetailsReviewEntity>>) {
        vm.resultState.emit(UiState.Loading(true))
    }
}
