/*
 * Runs when the goods-page flow ends, logging the cause and emitting UiState.Completed: true when
 * the flow ended with an exception, false when it ended normally.
 */
package com.media.hvfp.mall.store.vm

import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class RecommendPageOnCompletion(private val model: BaseViewModel) :
    suspend (FlowCollector<PageEntity<GoodsEntity>>, Throwable?) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<PageEntity<GoodsEntity>>, cause: Throwable?) {
        val printed = cause.also { it?.printStackTrace() }
        // Logs "null" on normal completion, since toString is called on a null cause.
        Logger.log("cause", printed.toString())
        // Cancellation also arrives as a non-null cause, so it reports Completed(true) too.
        if (cause != null) {
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }

}
