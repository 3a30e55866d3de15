package com.media.hvfp.mall.login.vm

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger as AppLogger
import org.almenex.hvfp.base.entity.SocialAuthEntity
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SocialAuthCompletion(private val model: BaseViewModel) {

    /**
     * 结束
     */
    suspend operator fun invoke(
        collector: FlowCollector<SocialAuthEntity>,
        cause: Throwable?
    ) {
        // This logs the stack trace when a cause exists and "null" when it does not.
        AppLogger.log("cause", cause?.run { stackTraceToString() }.toString())

        if (cause != null) {
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }
}
