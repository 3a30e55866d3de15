/*
 * Maps a submit-order failure through ThrowableMapper, prints its stack trace and logs its code
 * and message. It then emits UiState.Error with that code and message on model.resultState, except
 * for code 401, where nothing is emitted.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SubmitOrderErrorHandler(private val model: BaseViewModel) {
     suspend operator fun invoke(collector: FlowCollector<SubmitOrderResultEntity>, e: Throwable) {
         e.printStackTrace()
        val errResp = ThrowableMapper.toResponseThrowable(e)

        Logger.d("exception",errResp.code.toString()+"---"+errResp.errMsg)
         if(errResp.code!=401){
             model.resultState.emit(UiState.Error(errResp.code, errResp.errMsg))
         }
    }
}
