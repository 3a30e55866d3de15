/*
 * Reports that a social-auth flow has ended by emitting Completed to the view model's resultState,
 * with a flag that is true when the flow ended with an exception and false when it finished
 * normally.
 */
package com.media.hvfp.mall.login.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.entity.SocialAuthEntity
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class BindPhoneSocialCompletion(
    private val viewModel: BaseViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<SocialAuthEntity>, cause: Throwable?) {
        if (cause != null) {
            viewModel.resultState.emit(UiState.Completed(true))
        } else {
            viewModel.resultState.emit(UiState.Completed(false))
        }
    }
}
