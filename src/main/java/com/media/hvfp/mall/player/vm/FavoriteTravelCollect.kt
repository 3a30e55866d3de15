/*
 * Runs a favorite request: offline, it emits an error state at once; otherwise it unwraps the
 * ApiResult flow on IO, reports loading, failure and completion on resultState, and records the
 * given status for each unwrapped payload.
 */
package com.media.hvfp.mall.player.vm

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import app.error.ThrowableMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import java.net.UnknownHostException
import kotlin.random.Random

/**
 * 无网络时直接发出错误状态，否则收集结果流并记录收藏状态
 */
suspend fun BaseViewModel.favoriteTravelCollect(flow: Flow<ApiResult<Int>>,vm: PlayerVM,status: Boolean){
    if (!NetworkStateMonitor.isConnected()){
        val e = ThrowableMapper.toResponseThrowable(UnknownHostException())
        // Appends a number from 1 to 1000 to the message; for example, nextInt returning 41 gives
        // the suffix 42.
        resultState.emit(UiState.Error(e.code, "${e.errMsg}:${Random.nextInt(1000)+1}"))
    }else{
        FollowRecordFlow(flow)
            .flowOn(Dispatchers.IO)
            .catch {
                    // This also catches the ServerException thrown for an ApiResult.Error, not
                    // only network failures.
                    e-> favoriteTravelCatch(e)
            }
            .onStart {
                favoriteTravelLoading()
            }
            .onCompletion {
                    cause-> favoriteTravelCompletion(cause)
            }
            .collectLatest {
                favoriteTravelRecord(vm,status)
            }
    }
}
