package com.media.hvfp.mall.store.vm

import app.error2.ThrowableMapper as ErrorMapping
import logging.Logger2
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.storeGoodsCatch(
    collector: FlowCollector<PageEntity<GoodsEntity>>,
    e: Throwable,
) {
    e.printStackTrace()
    // Any throwable, including ServerException from StoreGoodsMapper, is mapped to a code and
    // message.
    val error = ErrorMapping.toResponseThrowable(e)
    Logger2.log("exception", "${error.code}---${error.errMsg}")
    // Code 401 never produces an Error state.
    if (error.code != 401) resultState.emit(UiState.Error(code = error.code, msg = error.errMsg))
}
