/*
 * Publishes UiState.Loading(true) to viewModel.resultState when invoked, matching the shape of an
 * onStart action for a flow of dictionary lists.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.DictEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ReportLoadingStart(private val viewModel: BaseViewModel) :
    suspend (FlowCollector<List<DictEntity>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<DictEntity>>) {
        viewModel.resultState.emit(UiState.Loading(true))
    }

}
