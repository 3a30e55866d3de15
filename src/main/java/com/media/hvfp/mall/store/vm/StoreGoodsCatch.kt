/*
 * Turns a failure in the store-goods flow into UI state. It prints the throwable and logs the
 * mapped error, then emits UiState.Error unless the mapped code is 401, which is dropped without
 * any UI state.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState
import app.error.ThrowableMapper

internal suspend fun BaseViewModel.storeGoodsCatch(
    collector: FlowCollector<PageEntity<GoodsEntity>>,
    e: Throwable,
) {
    e.printStackTrace()
    val error = ErrorMapping.toResponseThrowable(e)
    Logger.log("exception", "${error.code}---${error.errMsg}")
    if (error.code != 401) resultState.emit(UiState.Error(code = error.code, msg = error.errMsg))
}

/**
 * Does the same handling as storeGoodsCatch, packaged as an invocable object bound to a view model
 * so it can be passed where a function value is expected. It logs through Logger.d instead of
 * Logger.log.
 */
class StoreGoodsCatch(private val viewModel: BaseViewModel) {

    suspend operator fun invoke(collector: FlowCollector<PageEntity<GoodsEntity>>, e: Throwable){
        e.printStackTrace()
        val throwable = ThrowableMapper.toResponseThrowable(e)
        Logger.d("exception", throwable.code.toString()+"---"+throwable.errMsg)
        if(throwable.code != 401) {
            viewModel.resultState.emit(
                UiState.Error(
                    code = throwable.code,
                    msg = throwable.errMsg
                )
            )
        }
    }

}
