/*
 * Handles a failed hot-recommendation load. It prints the stack trace and maps the throwable to a
 * code and message. It logs them as "code---message" and then publishes an error state.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class GoodsDetailsVMGetHotRecommendGoodsError(
    private val model: BaseViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<PageEntity<GoodsEntity>>, cause: Throwable) {
        cause.printStackTrace()
        val error = ThrowableMapper.toResponseThrowable(cause)
        Logger.log(
            "exception",
            error.code.toString() + "---" + error.errMsg
        )
        // A 401 is logged but produces no UI error. For example, code 500 emits UiState.Error(500,
        // errMsg).
        if (error.code != 401) {
            model.resultState.emit(UiState.Error(error.code, error.errMsg))
        }
    }
}
