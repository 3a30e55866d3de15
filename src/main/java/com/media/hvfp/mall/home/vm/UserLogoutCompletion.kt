/*
 * Logs how the logout flow ended and emits Completed, whose flag is true only when it ended with a
 * throwable.
 */
package com.media.hvfp.mall.home.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class UserLogoutCompletion(
    private val viewModel: BaseViewModel
) {
    suspend operator fun invoke(cause: Throwable?) {
        val printed = cause.also { it?.printStackTrace() }
        // A normal finish logs the text "null".
        Logger.log("cause", printed.toString())
        if (cause != null) {
            viewModel.resultState.emit(UiState.Completed(true))
        } else {
            viewModel.resultState.emit(UiState.Completed(false))
        }
    }
}
