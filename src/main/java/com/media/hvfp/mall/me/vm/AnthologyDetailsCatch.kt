/*
 * Handles a failure in an anthology-category flow. It maps the throwable to a code and a message,
 * logs both, and reports an Error state on the view model's shared resultState. Nothing is emitted
 * to the collector, so the stream ends without a value.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class AnthologyDetailsCatch(private val model: BaseViewModel) {

    suspend operator fun invoke(collector: FlowCollector<AnthologyCategoryEntity>, e: Throwable) {
        e.printStackTrace()
        val responseThrowable = ThrowableMapper.toResponseThrowable(e)
        Logger.e("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
        // 401 is not reported as an error state
        if (responseThrowable.code != 401) {
            model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
        }
    }

}
