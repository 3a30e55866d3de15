/*
 * Handles a failure in the report dictionary flow. It logs the mapped code and message, then
 * publishes them as an Error state on the shared view model.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.DictEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger as LogUtil
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ReportErrorHandler(private val viewModel: BaseViewModel) : ErrorHandler<List<DictEntity>> {
    override suspend fun handle(collector: FlowCollector<List<DictEntity>>, e: Throwable) {
        e.printStackTrace()
        val responseThrowable = ThrowableMapper.toResponseThrowable(e)
        LogUtil.log( "exception",responseThrowable.code.toString()+"---"+responseThrowable.errMsg)
        // A 401 ends handling right after logging, so no Error state is emitted and the collector
        // receives nothing.
        if (responseThrowable.code == 401) {
            return
        }
        viewModel.resultState.emit(
            UiState.Error(
                responseThrowable.code,
                responseThrowable.errMsg
            )
        )

    }

}
