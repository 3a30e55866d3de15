package com.media.hvfp.mall.login.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * Terminal-event reporter for the social-auth flow; emits [UiState.Completed] once the pipeline
 * finishes, with a flag that is true when it completed with a cause.
 */
internal class SocialAuthCompletionHandler(private val viewModel: BaseViewModel) {
    suspend operator fun invoke(cause: Throwable?) {
        // Completed is emitted on every termination; the flag is true only when a cause reached
        // this handler.
        if (cause != null) {
            viewModel.resultState.emit(UiState.Completed(true))
        } else {
            viewModel.resultState.emit(UiState.Completed(false))
        }
    }
}
