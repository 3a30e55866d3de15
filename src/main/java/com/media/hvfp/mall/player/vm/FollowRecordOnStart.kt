/*
 * Handler shaped for Flow.onStart that sets a Loading state on the view model before any value is
 * collected.
 */
package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class FollowRecordOnStart(private val model: BaseViewModel) :
    suspend (FlowCollector<Boolean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        model.resultState.emit(UiState.Loading(true))
    }
}
