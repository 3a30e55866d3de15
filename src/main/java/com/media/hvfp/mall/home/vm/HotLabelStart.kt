/*
 * Emits Loading(true) into the view model's resultState; HotLabelLoader runs it as its onStart
 * step, before any upstream value arrives.
 */
package com.media.hvfp.mall.home.vm

import com.media.hvfp.mall.entity.LabelEntity
import com.media.hvfp.mall.entity.PageEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class HotLabelStart(private val viewModel: BaseViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<PageEntity<LabelEntity>>
    ) {
        viewModel.resultState.emit(UiState.Loading(true))
    }
}
