/*
 * Reports a failed favorite edit. It prints the stack trace, maps the throwable to a code and
 * message, logs them, and emits an Error state unless the code is 401. invoke lets an instance be
 * called like a function with the same effect.
 */
package com.media.hvfp.mall.travel.viewmodel

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class FavoriteEditErrorHandler(private val model: BaseViewModel) {

    suspend operator fun invoke(e: Throwable) = handle(e)

    suspend fun handle(e: Throwable) {
        e.printStackTrace()
        val responseThrowable = ErrorMapping.toResponseThrowable(e)
        Logger.d("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
        if (responseThrowable.code != 401)

            model.resultState.emit(
                UiState.Error(
                    responseThrowable.code,
                    responseThrowable.errMsg
                )
            )
    }
}
