/*
 * Publishes Loading(true) on the view model's resultState when a flow starts.
 */
package com.media.hvfp.mall.msg.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class FollowLoadingStarter(private val model: BaseViewModel) {
    suspend fun start(collector: FlowCollector<Int>) {
        model.resultState.emit(UiState.Loading(true))
    }
}
