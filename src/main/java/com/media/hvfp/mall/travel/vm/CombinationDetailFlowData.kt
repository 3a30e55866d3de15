/*
 * Loads combination detail data: offline, it emits one error state and returns; online, it
 * collects the API flow through CombinationDetailFlow into vm.combinationDetailFlow, emitting
 * Loading, any handled Error, then Completed to model.resultState.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.TravelDetailsVM
import com.media.hvfp.mall.travel.entity.CombinationDetailEntity
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.error.ThrowableMapper
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * ============================================================
 * ✔ 功能名：组合详情数据流
 * ✔ 逻辑说明：加载组合详情数据
 * ============================================================
 */
internal suspend fun combinationDetailFlowData(model: BaseViewModel,
                                               flow: Flow<ApiResult<CombinationDetailEntity>>,
                                               vm: TravelDetailsVM) {
    // 无网络时直接发射错误状态
    if (!NetworkStateMonitor.isConnected()) {
        // Mapping an UnknownHostException gives the offline case the mapper's code and message for
        // that exception.
        val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        // The message gets a suffix from 1 to 1000: nextInt(1000) yields 0 to 999, plus one, so a
        // draw of 41 appends ":42".
        model.resultState.emit(
            UiState.Error(
                responseThrowable.code,
                responseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)
            )
        )
        // Returning here skips the Loading and Completed states, and the API flow is never
        // collected.
        return
    }
    // flowOn moves only CombinationDetailFlow to IO. Because catch sits before onCompletion, a handled
    // upstream error reaches onCompletion with a null cause.
    CombinationDetailFlow(flow).flowOn(Dispatchers.IO)
        .catch { handleSpuListError(model, it) }
        .onStart { startSpuListLoading(model) }
        .onCompletion { finishSpuListLoading(model, it) }
        .collect { vm.combinationDetailFlow.emit(it) }
}
