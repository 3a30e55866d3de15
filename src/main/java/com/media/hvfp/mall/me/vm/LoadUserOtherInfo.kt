/*
 * Loads other user info for MeVM and reports its progress on a BaseViewModel's shared resultState.
 * When offline, it emits one error and returns without collecting the flow; otherwise each entity
 * reaches userOtherInfoFlow.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.MeVM

import com.media.hvfp.mall.entity.UserOtherInfoEntity
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.error.ThrowableMapper
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import java.net.UnknownHostException

/**
 * 加载其他用户信息
 */
internal suspend fun MeVM.loadUserOtherInfo(model: BaseViewModel, flow: Flow<UserOtherInfoEntity>) {
    // Without a connection, report a host error with a random suffix instead of loading
    if (!NetworkStateMonitor.isConnected()) {
        val networkError = ThrowableMapper
            .toResponseThrowable(e = UnknownHostException())
        // The suffix ranges from 1 to 1000, since nextInt(1000) yields 0 to 999.
        model.resultState.emit(
            UiState.Error(
                code = networkError.code,
                msg = networkError.errMsg + ":" + (Random.nextInt(1000) + 1)
            )
        )
        return
    }

    // Upstream runs on IO and onStart emits Loading first; because catch sits above onCompletion,
    // upstream errors that catch absorbs reach onCompletion as a null cause.
    upstreamFlow(flow = flow)
        .flowOn(context = Dispatchers.IO)
        .catch(onEach(model))
        .onStart(onStartLoading(model))
        .onCompletion(action = onErrorCompleted(model = model))
        .collect(collectUserOtherInfo(vm = this))

}
