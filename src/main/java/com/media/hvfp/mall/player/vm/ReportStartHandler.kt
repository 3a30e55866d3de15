/*
 * Marks the start of the report request by emitting Loading(true) on the shared resultState. The
 * collector is left unused, so nothing goes downstream.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.DictEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ReportStartHandler(private val viewModel: BaseViewModel) : StartHandler<List<DictEntity>> {
    override suspend fun handle(collector: FlowCollector<List<DictEntity>>) {
        viewModel.resultState.emit(UiState.Loading(true))
    }

}
