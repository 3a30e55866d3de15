/*
 * Relays refresh events to collectors: refreshMyPageInfo emits each event into eventFlow, and the
 * one-value replay lets a collector that subscribes later still receive the latest event.
 */
package com.media.hvfp.mall.me.viewmodel

import androidx.lifecycle.viewModelScope
import app.model.RefreshAllInfoEvent
import com.media.hvfp.mall.me.repo.CollectionRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.almenex.hvfp.base.frame.BaseViewModel

@HiltViewModel
class MySendPieceContainerVM @Inject constructor(
    private val repo: CollectionRepo
) : BaseViewModel() {
    val eventFlow: MutableSharedFlow<RefreshAllInfoEvent> = MutableSharedFlow(replay = 1)

    fun refreshMyPageInfo(event: RefreshAllInfoEvent) {
        // Launched in viewModelScope because emit can suspend; a pending emission is cancelled
        // when the view model is cleared.
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }
}
