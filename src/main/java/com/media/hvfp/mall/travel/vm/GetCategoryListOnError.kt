/*
 * Maps a thrown error through ErrorMapping, prints the stack trace and logs the code and message.
 * It emits UiState.Error with them unless the code is 401, in which case nothing reaches
 * resultState.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.consumer.GoodsCategoryEntity
import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

private class GetCategoryListOnError(
    private val model: BaseViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<List<GoodsCategoryEntity>>,
        e: Throwable
    ) {
        e.printStackTrace()
        val error = ErrorMapping.toResponseThrowable(e)
        Logger.I(tag = "exception", "${error.code}---${error.errMsg}")
        if(error.code != 401){
            model.resultState.emit(
                UiState.Error(
                    error.code,
                    error.errMsg
                )
            )
        }
    }
}
