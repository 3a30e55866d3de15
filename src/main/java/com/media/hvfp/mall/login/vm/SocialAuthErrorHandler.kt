/*
 * Handles a social-auth failure by printing the stack trace, mapping it with ThrowableMapper and
 * logging the result, then publishing the code and message as an error state unless the code is
 * 401.
 */
package com.media.hvfp.mall.login.vm

import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger as AppLogger
import org.almenex.hvfp.base.entity.SocialAuthEntity
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SocialAuthErrorHandler(private val model: BaseViewModel) {

    /**
     * 异常
     */
    suspend operator fun invoke(
        collector: FlowCollector<SocialAuthEntity>,
        e: Throwable
    ) {
        e.printStackTrace()

        val throwable = ThrowableMapper.toResponseThrowable(e)
        // Joins the code and message with three dashes, so code 500 and message "timeout" log as
        // "500---timeout".
        AppLogger.log("exception", "${throwable.code}---${throwable.errMsg}")
        // A mapped code of 401 is only logged and emits nothing on resultState.
        if (throwable.code != 401) {
            //异常被捕获
            model.resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
        }

    }
}
