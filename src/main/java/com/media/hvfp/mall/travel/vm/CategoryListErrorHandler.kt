/*
 * Error callback for the category list flow. It maps any throwable to a code and message through
 * ThrowableMapper, logs both, and publishes them as an Error state on the model.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.CategoryListEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class CategoryListErrorHandler(private val model: BaseViewModel) : suspend (FlowCollector<List<CategoryListEntity>>, Throwable) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<List<CategoryListEntity>>, e: Throwable) {
        e.printStackTrace()
        val responseThrowable = ThrowableMapper.toResponseThrowable(e)
        Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
        // A 401 code publishes no state. Every other code, for example 500, becomes
        // UiState.Error(500, errMsg).
        when (responseThrowable.code) {
            401 -> {
            }

            else -> model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
        }
    }
}
