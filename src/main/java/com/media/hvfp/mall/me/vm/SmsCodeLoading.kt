/*
 * Serves as the onStart action of the SMS-code flow, emitting Loading(true) to the view model
 * before any value is collected.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class SmsCodeLoading(
    private val viewModel: BaseViewModel
) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        viewModel.resultState.emit(
            UiState.Loading(true)
        )
    }
}
