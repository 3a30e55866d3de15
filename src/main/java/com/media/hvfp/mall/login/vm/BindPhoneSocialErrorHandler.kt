/*
 * Turns a social-auth flow failure into UI state for the view model.
 */
package com.media.hvfp.mall.login.vm

import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.entity.SocialAuthEntity
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class BindPhoneSocialErrorHandler(
    private val viewModel: BaseViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<SocialAuthEntity>, cause: Throwable) {
        // ThrowableMapper reduces any throwable to a code and a message, and these are emitted to
        // resultState as an Error.
        val error = ThrowableMapper.toResponseThrowable(cause)
        viewModel.resultState.emit(UiState.Error(error.code, error.errMsg))
    }
}
