/*
 * Handles exceptions caught upstream in the message flow. It prints the stack trace, maps the
 * throwable to a code and message, logs both, and emits an Error state on resultState unless the
 * mapped code is 401.
 */
package com.media.hvfp.mall.msg.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SystemMsgEntity
import app.error.ThrowableMapper
import logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ResultErrorHandler(private val model: BaseViewModel) {
    //挂起函数
    suspend operator fun invoke(
        collector: FlowCollector<PageEntity<SystemMsgEntity>>,
        e: Throwable){

        e.printStackTrace()

        val responseThrowable = ThrowableMapper.toResponseThrowable(e)
        Logger.log("exception", responseThrowable.code.toString()+"---"+responseThrowable.errMsg)
        // 401 时不发出错误状态
        if (responseThrowable.code != 401) {
            // For example, a mapped code of 500 emits Error(500, errMsg), while 401 emits nothing
            // here.
            model. resultState.emit(

                UiState.Error(responseThrowable.code, responseThrowable.errMsg)
            )
        }



    }
}
