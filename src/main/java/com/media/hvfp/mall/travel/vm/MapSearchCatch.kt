/*
 * Catch handler for the map search flow. It maps the throwable to a code and message, logs both,
 * and reports an error through the view model's result state without emitting a page.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class MapSearchCatch(
    private val model: BaseViewModel,
) : suspend (FlowCollector<PageEntity<SpuGetDetailEntity>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PageEntity<SpuGetDetailEntity>>, e: Throwable) {
        e.printStackTrace()
        val error = ThrowableMapper.toResponseThrowable(e)
        Logger.log("exception", "${error.code}---${error.errMsg}")
        // A 401 code is only logged, and no UiState.Error is emitted for it.
        if (error.code != 401) {
            model.resultState.emit(UiState.Error(error.code, error.errMsg))
        }
    }
}
