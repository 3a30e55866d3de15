/*
 * Serves as the onStart action of the cancel-order pipeline, setting the shared result state to
 * loading before upstream collection begins.
 */
package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 开始请求数据
 */
class CancelOrderStartHandler(private val vm: BaseViewModel) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        vm.resultState.emit(UiState.Loading(true))
    }
}
