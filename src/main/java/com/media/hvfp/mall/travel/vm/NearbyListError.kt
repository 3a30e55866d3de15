/*
 * Error hook for a list flow: it maps the throwable to a code and message, logs them as
 * "code---message", and publishes an Error state built from them.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class NearbyListError(private val model: BaseViewModel) :
    suspend (FlowCollector<List<SpuGetDetailEntity>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<SpuGetDetailEntity>>, e: Throwable) {
        e.printStackTrace()
        val responseThrowable = ThrowableMapper.toResponseThrowable(e)
        Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
        // A code of 401 is logged but emits no state; for example, code 500 with message "m" emits
        // Error(500, "m").
        if (responseThrowable.code != 401) {
            model.resultState.emit(
                UiState.Error(
                    responseThrowable.code,
                    responseThrowable.errMsg,
                )
            )
        }
    }
}
