/*
 * Ends a product page load by printing and logging any cause, then emitting Completed on
 * resultState. Its flag is true only when a throwable is passed.
 */
package com.media.hvfp.mall.store.vm

import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class ProductPageCompletionHandler(
    private val model: BaseViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<PageEntity<GoodsEntity>>, throwable: Throwable?) {
        val cause = throwable?.also { it.printStackTrace() }
        // On normal completion cause is null, so the logged text is "null".
        Logger.log("cause", "$cause")
        model.resultState.emit(UiState.Completed(throwable != null))
    }
}
