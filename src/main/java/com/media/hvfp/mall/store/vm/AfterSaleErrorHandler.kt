/*
 * Handles a failure in the after-sale list flow. The throwable is printed, mapped to a code and
 * message, and logged. It is then published to the view model's result state as an error, unless
 * the code is 401. It has the shape of a catch handler, receiving the collector but emitting
 * nothing to it.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsAfterSalesEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class AfterSaleErrorHandler(private val model:BaseViewModel) :
    suspend (FlowCollector<PageEntity<GoodsAfterSalesEntity>>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<PageEntity<GoodsAfterSalesEntity>>, e:Throwable){
        e.printStackTrace()
        val re = ThrowableMapper.toResponseThrowable(
            e
        )
        Logger.log(
            "exception",
            "${re.code}---${re.errMsg}"
        )
        //not update ui
        if (re.code != 401) {
            model.resultState.emit(
                UiState.Error(
                    re.code,
                    re.errMsg
                )
            )
        }
    }
}
