/*
 * Loads an SPU list as a suspend block run on a coroutine scope. It first checks connectivity and,
 * when offline, emits one error state on model and returns without collecting the flow. When
 * online, it unwraps each ApiResult and runs the upstream on Dispatchers.IO. It reports start,
 * failure and completion through model and forwards each list to viewModel.spuListFlow.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.TravelDetailsVM
import com.media.hvfp.mall.travel.entity.SpuItemListEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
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

class SpuListLaunchBlock(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<List<SpuItemListEntity>>>,
    private val viewModel: TravelDetailsVM
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Without a network connection, report a network error instead of loading
        if (!NetworkStateMonitor.isConnected()) {
            val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // Random.nextInt(1000) + 1 yields 1 to 1000, so the message ends in a suffix such as
            // ":417".
            model.resultState.emit(UiState.Error(throwable.code, "${throwable.errMsg}:${Random.nextInt(1000) + 1}"))
            return
        }
        // catch is placed before collectLatest, so it handles only unwrapping and upstream
        // failures; collectLatest cancels an unfinished emit when a newer list arrives.
        UnwrapApiResultFlow(flow)
            .flowOn(Dispatchers.IO)
            .catch { handlePageFlowError(model, it) }
            .onStart { startSpuListLoading(model) }
            .onCompletion { finishSpuListLoading(model, it) }
            .collectLatest { viewModel.spuListFlow.emit(it) }
    }
}
