/*
 * Turns a phone SMS-code login exception into an error state: ThrowableMapper converts it, and the
 * resulting code and errMsg are emitted as UiState.Error on the view model's resultState.
 */
package com.media.hvfp.mall.login.vm

import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.entity.SocialAuthEntity
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * Keeps no state besides the view model, so one instance can handle repeated failures.
 */
class PhoneSmsCodeLoginError(private val model: BaseViewModel) {
    /**
     * 异常
     */
    suspend operator fun invoke(
        collector: FlowCollector<SocialAuthEntity>,
        e: Throwable
    ) {
        //异常被捕获
        val throwable = ThrowableMapper.toResponseThrowable(e)
        model.resultState.emit(
            UiState.Error
                (
                throwable.code, throwable.errMsg
            )
        )
    }
}
