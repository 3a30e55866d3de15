/*
 * Publishes Loading(true) to resultState. The FlowCollector receiver lets this run as a flow's
 * start step, but no value is emitted into the flow itself.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ChangePhoneLoadingStarter(private val model: BaseViewModel) {
    suspend fun FlowCollector<Boolean>.start() {
        model.resultState.emit(UiState.Loading(true))
    }
}
