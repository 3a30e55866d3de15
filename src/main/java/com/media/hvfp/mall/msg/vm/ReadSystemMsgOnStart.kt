/*
 * Builds the onStart handler, which emits Loading(true) to resultState before the upstream flow
 * emits anything.
 */
package com.media.hvfp.mall.msg.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

fun BaseViewModel.readSystemMsgOnStart(
): suspend FlowCollector<Boolean>.() -> Unit {
    return {
        resultState.emit(UiState.Loading(true))
    }
}
