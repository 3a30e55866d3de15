package com.media.hvfp.mall.login.vm

import app.error.ThrowableMapper
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * Exception sink that relays upstream failures to the view model's [UiState] stream.
 * Maps the throwable through [ThrowableMapper] to get an error code/message pair.
 */
internal class SocialAuthCatchHandler(private val viewModel: BaseViewModel) {
    suspend operator fun invoke(throwable: Throwable) {
        // Any throwable, including ServerException from unwrapping, is reduced to a code and
        // message before reaching the UI.
        val error = ThrowableMapper.toResponseThrowable(throwable)
        viewModel.resultState.emit(UiState.Error(error.code, error.errMsg))
    }
}
