/*
 * Marks the start of social-auth work by emitting a loading state on the view model's resultState.
 */
package com.media.hvfp.mall.login.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.entity.SocialAuthEntity
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SocialAuthLoadingState(private val model: BaseViewModel) {

    /**
     * 开始
     */
    suspend operator fun invoke(
        collector: FlowCollector<SocialAuthEntity>
    ) {
        // Only Loading(true) is sent here; this class never clears it.
        model.resultState.emit(UiState.Loading(true))
    }
}
