/*
 * Runs as the flow's onStart action, emitting Loading(true) on the shared view model's resultState
 * before any page is requested upstream.
 */
package com.media.hvfp.mall.msg.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SystemMsgEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ResultLoadingStart(private val model: BaseViewModel) {
    suspend operator fun invoke(collector: FlowCollector<PageEntity<SystemMsgEntity>> ) {
        model.resultState.emit(UiState.Loading(true))
    }
}
