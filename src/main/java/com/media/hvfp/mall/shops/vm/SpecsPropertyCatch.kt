/*
 * Logs how the specs-property flow ended and reports completion to the view model's result state.
 */
package com.media.hvfp.mall.shops.vm

import logging.Logger
import com.media.hvfp.mall.entity.merchants.SpecsPropertyEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class SpecsPropertyCatch(private val viewModel: BaseViewModel) {

    suspend operator fun invoke(collector: FlowCollector<List<SpecsPropertyEntity>>, e: Throwable?) {
        Logger.d("cause", "${e?.stackTraceToString()}")
        // Since catch sits upstream of onCompletion, e is non-null only for failures in onStart or
        // the sink, or for cancellation.
        viewModel.resultState.emit(
            UiState.Completed(
                e != null
            )
        )
    }
}
