/*
 * Runs a search flow for a view model and feeds its output to a SearchAllDataVM. With no network,
 * it emits an error to resultState and the flow is never collected. Otherwise the flow runs on the
 * IO dispatcher and passes through the each, error and completion extensions, in that order,
 * before collecting into the VM.
 */
package com.media.hvfp.mall.search.vm

import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

// 无网络时直接发出错误状态，否则在IO线程收集结果
internal suspend fun BaseViewModel.searchVideoSubjectResult(
    flow: Flow<Any>,
    vm: SearchAllDataVM
) {
    if (!NetworkStateMonitor.isConnected()) {
        val throwable = ErrorMapping.toResponseThrowable(UnknownHostException())
        // The suffix is ":" plus 1..1000, because nextInt(1000) gives 0..999; a draw of 41 appends
        // ":42".
        resultState.emit(
            UiState.Error(
                throwable.code,
                throwable.errMsg + ":" + (Random.nextInt(1000) + 1)
            )
        )
        return
    }
    searchVideoSubjectCollect(flow)
        .flowOn(Dispatchers.IO)
        .searchVideoSubjectOnEach(this)
        .searchVideoSubjectOnError(this)
        .searchVideoSubjectOnCompletion(this)
        .searchVideoSubjectCollectResult(vm)
}
