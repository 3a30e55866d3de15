package com.media.hvfp.mall.store.vm

import logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * Class: [FavoriteGoodsCompletion]
 */
class FavoriteGoodsCompletion(
    private val viewModel: BaseViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<Int>, cause: Throwable?) {
        // apply returns cause itself after printing its stack trace, so error is non-null exactly
        // when cause is non-null.
        val error = cause?.apply {
            printStackTrace()
        }
        Logger.log("cause", error.toString())
        // Completed(true) marks completion with a cause; Completed(false) marks normal completion.
        if (error != null) {
            viewModel.resultState.emit(UiState.Completed(true))

        } else {
            viewModel.resultState.emit(UiState.Completed(false))
        }
    }

}
