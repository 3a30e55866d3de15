/*
 * Handles a failed goods-page flow by printing and logging the mapped error and reporting it to
 * the view model's resultState, except for code 401.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * Its function type matches a catch action with a FlowCollector receiver, so an instance can be
 * passed where one is expected.
 */
class RecommendPageCatch(private val model: BaseViewModel) :
    suspend (FlowCollector<PageEntity<GoodsEntity>>, Throwable) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<PageEntity<GoodsEntity>>, throwable: Throwable) {
        throwable.printStackTrace()
        val responseThrowable = ErrorMapping.toResponseThrowable(throwable)
        Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
        // A 401 is logged but produces no UiState; code 500, for example, emits Error(500,
        // errMsg). Nothing is emitted to collector, so the flow ends without a page.
        if (responseThrowable.code != 401)
            model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
    }

}
