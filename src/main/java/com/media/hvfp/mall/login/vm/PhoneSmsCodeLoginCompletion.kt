/*
 * Reports the end of a phone SMS-code login flow by emitting Completed on the view model's
 * resultState, with a flag saying whether it ended with a throwable.
 */
package com.media.hvfp.mall.login.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.entity.SocialAuthEntity
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class PhoneSmsCodeLoginCompletion(private val model: BaseViewModel) {
    /**
     * 结束
     */
    suspend operator fun invoke(
        collector: FlowCollector<SocialAuthEntity>,
        cause: Throwable?
    ) {
        // A non-null cause means the flow stopped on an exception or cancellation, and yields
        // Completed(true); normal completion yields Completed(false).
        if (cause != null) {
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }
}
