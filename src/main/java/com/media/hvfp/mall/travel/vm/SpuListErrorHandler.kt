/*
 * Builds the catch handler for the SPU list flow, which prints, maps and logs the failure, then
 * reports it on the model's resultState.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.ListByIdsEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

fun spuListErrorHandler( model: BaseViewModel): suspend FlowCollector<List<ListByIdsEntity>>.(Throwable)->Unit {
    return { e ->
        e.printStackTrace()
        // The raw throwable is mapped first so both the log line and the error state carry its
        // code and errMsg.
        val responseThrowable = ThrowableMapper.toResponseThrowable(e)
        Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
        // 401 is not reported as an error state
        if (responseThrowable.code != 401) {
            model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
        }
    }
}
