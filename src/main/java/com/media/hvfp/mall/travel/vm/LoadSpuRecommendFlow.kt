package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.TravelListVM
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.SpuRecommendPageEntity
import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * Runs the SPU-recommend request flow: reports an error right away when the network is not
 * connected, otherwise unwraps the results on [Dispatchers.IO], reports errors, loading and
 * completion states through [BaseViewModel.resultState] and hands each page to [TravelListVM].
 */
suspend fun loadSpuRecommendFlow(
        model: BaseViewModel,
        flow: Flow<ApiResult<PageEntity<SpuRecommendPageEntity>>>,
        vm: TravelListVM
) {
    // 离线处理。

    if (!NetworkStateMonitor.isConnected()) {
        // When offline, no request is made; UnknownHostException is mapped like a host lookup
        // failure.
        val errorThrowable =
                ErrorMapping.toResponseThrowable(UnknownHostException())
        // 增加随机偏移量。
        val randomInt = Random.nextInt(1000) + 1
        // The suffix is 1 to 1000, for example ":57", so repeated offline messages usually differ.
        val errorMessage = "${errorThrowable.errMsg}:$randomInt"
        model.resultState.emit(UiState.Error(errorThrowable.code, errorMessage))
        // Returning here skips onStart and onCompletion, so neither Loading nor Completed is
        // emitted.
        return
    }

    // flowOn moves only the upstream and unwrapping to IO; catch misses errors from collectLatest.
    flow
            .unwrapApiResults()
            .flowOn(Dispatchers.IO)
            .catch { handlePageFlowError(model, it) }
            .onStart { showSpuRecommendLoading(model) }
            .onCompletion { finishSpuRecommendLoading(model, it) }
            .collectLatest { emitSpuRecommendPage(vm, it) }
}
