/*
 * Checks connectivity, then collects a flow of ID-card state. When offline, it emits an error on
 * the ViewModel's resultState and returns without collecting the flow. When online, it collects
 * the flow with its upstream on IO and forwards each item to vm.idCardStateFlow. On completion it
 * emits a Completion flag that is true only if the flow ended with an exception.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.UserInfoVM

import com.media.hvfp.mall.entity.UserIdCardStateEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import java.net.UnknownHostException
import kotlin.random.Random

/**
 *
 *
 * @Description 验证用户实名认证状态
 */
internal suspend fun BaseViewModel.userRealStateVerify(
    flow: Flow<UserIdCardStateEntity>,
    vm: UserInfoVM
) {
    //网络检测
    if (!NetworkStateMonitor.isConnected()) {
        val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        // The error text gets ":" and a number from 1 to 1000 appended, e.g. errMsg + ":437".
        this@userRealStateVerify.resultState.emit(
            UiState.Error(
                throwable.code,
                throwable.errMsg + ":" + (Random.nextInt(1000) + 1)
            )
        )
        return
    }

    // flowOn moves only the upstream to IO; onCompletion and collectLatest run in the caller's
    // context.
    flow.flowOn(Dispatchers.IO)
        .onCompletion { e ->
            // 打印异常，并发出是否因异常结束的状态
            Logger.d("cause", e?.stackTraceToString().toString())
            // Cancellation also reaches onCompletion as a non-null cause, so it reports true.
            if (e != null) {
                this@userRealStateVerify.resultState.emit(UiState.Completion(true))
            } else {
                this@userRealStateVerify.resultState.emit(UiState.Completion(false))
            }
        }
        .collectLatest {
            vm.idCardStateFlow.emit(it)
        }
}
