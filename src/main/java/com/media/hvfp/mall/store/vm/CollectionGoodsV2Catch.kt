/*
 * Handles any upstream failure by logging it as a ResponseThrowable. Unless the code is 401, it
 * also emits an Error state on the view model.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.MyFavoriteStoreEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState
import org.wpc.ans.base.net.exception.ResponseThrowable

internal suspend inline fun BaseViewModel.collectionGoodsCatch(
   collector: FlowCollector<PageEntity<MyFavoriteStoreEntity>>, e: Throwable) {
    e.printStackTrace()
    // The stack trace is printed before mapping, so the raw exception still shows even when the
    // mapped code suppresses the state.
    val responseThrowable: ResponseThrowable =
        ThrowableMapper.toResponseThrowable(e)
    Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
    // Code 401 is only logged. Any other code, such as 500, emits Error with that code and the
    // mapped message.
    if (responseThrowable.code != 401) {
        this.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
    }
}
