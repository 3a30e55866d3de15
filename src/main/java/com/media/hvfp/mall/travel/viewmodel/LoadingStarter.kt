/*
 * Signals that a review load has begun by emitting a loading state into the view model's
 * resultState, which the completion and error handlers also write to.
 */
package com.media.hvfp.mall.travel.viewmodel

import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class LoadingStarter(private val viewModel: BaseViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ProductDetailsReviewEntity>) {
        viewModel.resultState.emit(UiState.Loading(true)) // 开始加载
    }
}
