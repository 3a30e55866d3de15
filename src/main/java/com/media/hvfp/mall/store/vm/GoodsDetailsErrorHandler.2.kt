package com.media.hvfp.mall.store.vm

import app.error2.ThrowableMapper
import logging.Logger2
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

@JvmName("goodsDetailsError")
suspend fun goodsDetailsError(e: Throwable, viewModel: BaseViewModel) {
    e.apply { printStackTrace() }
        .let {
            // Every throwable is logged with its mapped code, including a 401 that is then not
            // emitted.
            val throwable = ThrowableMapper.toResponseThrowable(it)
            Logger2.l("exception", "${throwable.code}---${throwable.errMsg}")
            // a 401 is not reported as an error state
            if (throwable.code != 401)
                viewModel.resultState.emit(
                    UiState.Error(
                        throwable.code,
                        throwable.errMsg
                    )
                )
        }
}
