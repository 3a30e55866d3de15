/*
 * Error handler for a store goods page flow: it prints the throwable, maps it to a
 * ResponseThrowable, logs its code and message, then reports it to model as an error state.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.merchants.SpuPageEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState
import org.wpc.ans.base.net.exception.ResponseThrowable

class StoreGoodsCatchBlock(private val model: BaseViewModel) : suspend (FlowCollector<PageEntity<SpuPageEntity>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PageEntity<SpuPageEntity>>, e: Throwable) {
        e.printStackTrace()
        val throwable: ResponseThrowable = ThrowableMapper.toResponseThrowable(e)
        Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
        // Code 401 is logged but never turned into a UI error state.
        if (throwable.code != 401) {
            model.resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
        }
    }
}
