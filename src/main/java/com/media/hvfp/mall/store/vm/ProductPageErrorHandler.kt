/*
 * Maps a product page load failure to a code and message, prints and logs them as
 * "code---message", and reports the error on resultState.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class ProductPageErrorHandler(
    private val model: BaseViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<PageEntity<GoodsEntity>>, throwable: Throwable) {
        throwable.printStackTrace()
        val uiState = ErrorMapping.toResponseThrowable(throwable)
        Logger.log("exception", "${uiState.code}---${uiState.errMsg}")
        // Code 401 is only logged; no Error state is emitted for it, so observers of resultState
        // see nothing for that case.
        if (uiState.code != 401) {
            model.resultState.emit(UiState.Error(uiState.code, uiState.errMsg))
        }
    }
}
