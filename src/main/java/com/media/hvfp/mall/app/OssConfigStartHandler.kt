/*
 * Emits UiState.Loading(true) on the view model's result state when the config flow starts, before
 * any value is collected.
 */
package com.media.hvfp.mall.app

import com.media.hvfp.mall.entity.OSSConfigEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class OssConfigStartHandler(
    private val viewModel: BaseViewModel
) : suspend (FlowCollector<OSSConfigEntity>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<OSSConfigEntity>) {
        viewModel.resultState.emit(
            UiState.Loading(true)
        )
    }
}
