/*
 * Shaped for onStart, it emits Loading(true) to resultState before upstream collection begins; the
 * collector parameter is unused.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class HeaderLoadingStarter(private val viewModel: BaseViewModel) {

    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        viewModel.resultState.emit(UiState.Loading(true))

    }
}
