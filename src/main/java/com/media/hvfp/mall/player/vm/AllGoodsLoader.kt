/*
 * Loads the goods list for one player position and reports its progress through the view model's
 * result state. When the device is offline, it emits a single error state and never collects the
 * flow. Otherwise the flow emits Loading, turns upstream failures into error states, emits
 * Completed at the end, and forwards each list to the player VM.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import org.almenex.hvfp.base.net.ApiResult
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random

/**
 * 加载所有商品
 */
class AllGoodsLoader(
    private val viewModel: BaseViewModel,
    private val flow: Flow<ApiResult<List<GoodsDetailsEntity>>>,
    private val vm: PlayerVM,
    private val position: Int
) {
    suspend fun load() {
        if (!NetworkStateMonitor.isConnected()) {
            // An offline device is reported as if the host lookup failed, so it gets the code and
            // message that the mapper gives for UnknownHostException.
            val response = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // The message ends with a colon and a random number from 1 to 1000, because
            // nextInt(1000) returns 0 to 999 and one is added.
            viewModel.resultState.emit(
                UiState.Error(
                    response.code,
                    "${response.errMsg}:" + (Random.nextInt(1000) + 1)
                )
            )
        } else {
            // flowOn moves only the upstream wrapper onto IO. catch sits above onStart and
            // onCompletion, so it sees only upstream errors. collectLatest cancels a forward that
            // is still running when a newer list arrives.
            GoodsFlowWrapper(flow)
                .flowOn(Dispatchers.IO)
                .catch { e -> GoodsErrorHandler(viewModel).invoke(this, e) }
                .onStart { GoodsLoadingStart(viewModel).invoke(this) }
                .onCompletion { e -> GoodsCompletion(viewModel).invoke(this, e) }
                .collectLatest { GoodsFlowEmitter(vm, position).invoke(it) }
        }

    }
}
