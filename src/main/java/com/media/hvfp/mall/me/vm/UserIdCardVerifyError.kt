package com.media.hvfp.mall.me.vm

import error2.ErrorMapping
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState
import storage2.Logger2

suspend inline fun BaseViewModel.userIdCardVerifyError(collector: FlowCollector<Int>, e: Throwable) {
    e.printStackTrace()
    val st = ErrorMapping.toResponseThrowable(e)
    Logger2.log("exception", "${st.code}---${st.errMsg}")
    when (st.code) {
        // A 401 is only logged; no error state reaches the UI.
        401 -> {
        }

        else -> resultState.emit(UiState.Error(st.code, st.errMsg))
    }
}
