package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.MyFavoriteStoreEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend inline fun BaseViewModel.collectionGoodsCompletion(
   collector: FlowCollector<PageEntity<MyFavoriteStoreEntity>>, cause: Throwable?) {
    // error is the cause after its stack trace is printed, or null, so the log reads the cause or
    // "null".
    val error: Throwable? = cause?.apply {
        printStackTrace()
    }
    Logger.log("cause",error.toString())
    // Errors already handled by the catch arrive here as null. A non-null cause means cancellation
    // or a failure below the catch.
    if (cause != null) {
        this.resultState.emit(UiState.Completed(true))
    } else {
        this.resultState.emit(UiState.Completed(false))
    }
}
