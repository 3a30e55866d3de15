/*
 * Emits Loading(true) on the view model's shared resultState; its parameter shape fits a Flow
 * onStart action.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class AnthologyDetailsStart(private val model: BaseViewModel) {

    suspend operator fun invoke(collector: FlowCollector<AnthologyCategoryEntity>) {
        model.resultState.emit(UiState.Loading(true))
    }

}
