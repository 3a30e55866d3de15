/*
 * Runs as the catch action of the category request flow. It maps any throwable to a
 * ResponseThrowable, logs the code and message, and then emits an Error state with them on
 * resultState.
 */
package com.media.hvfp.mall.me.vm

import app.error.ThrowableMapper
import logging.Logger
import com.media.hvfp.mall.entity.CollectionAnthologyCategoryEntity
import com.media.hvfp.mall.entity.PageEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 异常处理
*/
class CollectionAnthologyCategoryErrorHandler(private val model: BaseViewModel) :
    suspend (FlowCollector<PageEntity<CollectionAnthologyCategoryEntity>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PageEntity<CollectionAnthologyCategoryEntity>>, e: Throwable) {
        e.printStackTrace()
        // The mapped code decides whether the UI is told. A 401 is logged but emits nothing here,
        // while every other code becomes an Error state.
        val throwable = ThrowableMapper.toResponseThrowable(e)
        Logger.log("exception","${throwable.code}---${throwable.errMsg}")
        //401 不在此处提示
        if (throwable.code != 401) {
            //网络请求异常或者其他异常
            model.resultState.emit(
                UiState.Error(
                    throwable.code, throwable.errMsg
                )
            )

        }
    }


}
