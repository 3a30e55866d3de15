/*
 * Runs the trade order list request: offline, it emits a mapped network error and stops; online,
 * it collects the request flow on the IO dispatcher, reporting start, errors and completion
 * through the model and storing each item into the view model.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.OrderPageEntity
import com.media.hvfp.mall.entity.PageEntity
import org.almenex.hvfp.base.net.ApiResult
import com.media.hvfp.mall.travel.viewmodel.TravelOrdersfgVM
import app.error.ThrowableMapper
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
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import org.wpc.ans.base.net.exception.ResponseThrowable

class TradeOrderListBlock(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<PageEntity<OrderPageEntity>>>,
    private val vm: TravelOrdersfgVM
) {
    suspend fun run() {
        // Offline: report the mapped network error instead of running the request
        if (!NetworkStateMonitor.isConnected()) {
            val responseThrowable: ResponseThrowable =
                ThrowableMapper.toResponseThrowable(UnknownHostException())
            // The message gains a colon and a number from 1 to 1000; nextInt returning 0 gives
            // ":1".
            model.resultState.emit(
                UiState.Error(
                    responseThrowable.code,
                    responseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)
                )
            )
            return
        }

        val source = TradeOrderListFlow(flow)
        val onStart = TradeOrderListLoadingStart(model)
        val onCompletion = TradeOrderListCompletion(model)
        val onErr = TradeOrderListError(model)
        val collector = TradeOrderListStore(vm)

        // catch sits above onStart and onCompletion, so it handles only source and IO-side
        // failures; onCompletion gets a null cause unless onStart or storing throws, and
        // collectLatest cancels an unfinished store when a newer item arrives.
        source
            .flowOn(Dispatchers.IO)
            .catch { onErr.handle(it) }
            .onStart { onStart.start() }
            .onCompletion { onCompletion.complete(it) }
            .collectLatest { collector.store(it) }
    }
}
