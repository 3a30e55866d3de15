/*
 * Maps a failure from the reply-page flow to a code and message, logs both, and reports it through
 * the model's resultState.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsCommentReplyEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class GoodsCommentReplyErrorHandler(private val model: BaseViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<PageEntity<GoodsCommentReplyEntity>>,
        e: Throwable
    ) {
        e.printStackTrace()
        val error = ThrowableMapper.toResponseThrowable(e)
        Logger.d("exception", "${error.code}---${error.errMsg}")
        when (error.code) {
            // A 401 emits no UI state; every other code, including those from ServerException,
            // becomes UiState.Error.
            401 -> Unit
            else -> model.resultState.emit(UiState.Error(error.code, error.errMsg))
        }
    }
}
