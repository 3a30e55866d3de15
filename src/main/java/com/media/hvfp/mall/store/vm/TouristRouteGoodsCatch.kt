/*
 * Reports the end of a goods-page flow as a completed UI state, printing and logging the cause
 * when there is one.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

// Runs when the flow completes, normally or with a cause
internal class TouristRouteGoodsCatch(private val vm: BaseViewModel) {
    suspend fun handle(
        collector: FlowCollector<PageEntity<GoodsEntity>>,
        e: Throwable?
    ) {
        // With a null cause nothing is printed, the log line reads "null", and Completed carries
        // false.
        val cause = e?.apply {
            printStackTrace()
        }
        Logger.log("cause", cause.toString())
        vm.resultState.emit(UiState.Completed(e != null))
    }
}
