/*
 * Matches the shape of a catch handler for the express-track flow. It prints the throwable, maps
 * it through ThrowableMapper and logs the code and message. It then emits UiState.Error with that
 * mapped code and message.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.OrderExpressInfoEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class GetExpressTrackListErrorHandler(private val model: BaseViewModel) : suspend (FlowCollector<List<OrderExpressInfoEntity>>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<OrderExpressInfoEntity>>, e: Throwable) {
        e.printStackTrace()
        val responseThrowable = ThrowableMapper.toResponseThrowable(e)
        Logger.log("exception", responseThrowable.code.toString() + "---" + responseThrowable.errMsg)
        // Code 401 is logged only, with no error state emitted, the same as in
        // ConfirmReceiveGoodsAction.
        if (responseThrowable.code != 401) {
            model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
        }
    }
}
