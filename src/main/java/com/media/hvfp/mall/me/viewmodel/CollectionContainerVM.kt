/*
 * Hilt view model that rebroadcasts refresh events on a shared flow; refreshMyPageInfo emits from
 * viewModelScope, so callers need not suspend.
 */
package com.media.hvfp.mall.me.viewmodel

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.me.repo.CollectionContainerRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import app.model.RefreshAllInfoEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.almenex.hvfp.base.frame.BaseViewModel

@HiltViewModel
class CollectionContainerVM @Inject constructor(val repo: CollectionContainerRepo) :
    BaseViewModel() {
    /**
     * replay = 1 gives a collector that subscribes later the most recent event.
     */
    val events = MutableSharedFlow<RefreshAllInfoEvent>(replay = 1)
    fun refreshMyPageInfo(event: RefreshAllInfoEvent) {
        viewModelScope.launch {
            events.emit(event)
        }
    }
}
