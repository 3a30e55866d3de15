/*
 * Handles a failure in the sub-comment flow. It prints the exception, logs the mapped code and
 * message, and emits an Error state to the model unless the code is 401.
 */
package com.media.hvfp.mall.player.vm

import app.error.ThrowableMapper
import logging.Logger
import com.media.hvfp.mall.entity.SubCommentEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 打印并记录异常，非401时发送错误状态
 */
class VideoCommentReplayCatch(private val model:BaseViewModel) {
    /**
     * collector is not used, but the receiver-plus-exception shape matches a catch handler.
     */
    suspend operator fun invoke(collector: FlowCollector<SubCommentEntity>, e: Throwable) {
        e.printStackTrace()
        val throwable = ThrowableMapper.toResponseThrowable(e)
        Logger.log("exception",throwable.code.toString()+"---"+ throwable.errMsg)
        when (throwable.code) {
            401 ->{
            //401不发送错误状态
            }
            else->{
                model.resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
            }
        }
    }

}
