/*
 * Emits Completed(true) on model.resultState when the flow ended with a throwable, including
 * cancellation, and Completed(false) when it completed normally.
 */
package com.media.hvfp.mall.shops.vm

import com.media.hvfp.mall.entity.merchants.SpecsPropertyEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ProductSpecsOnError(private val model: BaseViewModel) {

    suspend operator fun invoke(collector: FlowCollector<List<SpecsPropertyEntity>>, e: Throwable?) {
        // The also block runs even when e is null, so "null" is logged as the cause.
        e?.printStackTrace().also {
            Logger.log("cause", e.toString())
        }
        if (e != null) {
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }

}
