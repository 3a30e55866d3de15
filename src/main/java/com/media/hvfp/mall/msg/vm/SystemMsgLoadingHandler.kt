/*
 * Emits Loading(true) on viewModel.resultState whenever invoked; the collector parameter follows
 * the onStart action shape, and nothing is emitted to that collector.
 */
package com.media.hvfp.mall.msg.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SystemMsgEntity
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SystemMsgLoadingHandler(
    private val viewModel: BaseViewModel) {
    public suspend operator fun invoke( collector: kotlinx.coroutines.flow.FlowCollector<PageEntity<SystemMsgEntity>>) {
        viewModel.resultState.emit(UiState.Loading(true))
    }

}
