package com.media.hvfp.mall.travel.viewmodel

import app.error2.ThrowableMapper as ErrorMapping
import logging.Logger2
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * This handler applies the same error rules as the inline handlers in NearbyTravelMapVM. Keep them
 * in step.
 */
internal class FavoriteEditErrorHandler(private val model: BaseViewModel) {

    suspend operator fun invoke(e: Throwable) = handle(e)

    suspend fun handle(it: Throwable) {
        it.printStackTrace()
        val e = ErrorMapping.toResponseThrowable(it)
        Logger2.d("exception", "${e.code}---${e.errMsg}")
        // Code 401 is only logged here. No error state is emitted.
        if (e.code != 401)

            model.resultState.emit(
                UiState.Error(
                    e.code,
                    e.errMsg
                )
            )
    }
}
