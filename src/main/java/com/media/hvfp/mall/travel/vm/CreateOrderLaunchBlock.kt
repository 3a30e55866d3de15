/*
 * Runs a create-order request as a suspend block over a scope and splits the results into two
 * places: UI state goes to model.resultState, and order data goes to vm.createOrderFlow. When
 * there is no connection, it emits one error state and returns without touching the flow.
 * Otherwise it unwraps the API-result flow and runs it. Loading, error and completion are handed
 * to startSpuListLoading, handlePageFlowError and finishSpuListLoading.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.RuralTravelOrderVM
import app.error.ThrowableMapper as ErrorMapping
import com.media.hvfp.mall.entity.consumer.CreateOrderInfoEntity
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class CreateOrderLaunchBlock(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<CreateOrderInfoEntity>>,
    private val vm: RuralTravelOrderVM
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Without a connection, report an unknown-host error instead of requesting
        if (!NetworkStateMonitor.isConnected()) {
            val responseThrowable =
                ErrorMapping.toResponseThrowable(UnknownHostException())
            val httpCode = responseThrowable.code
            // Random.nextInt(1000) yields 0..999, so the suffix is 1..1000, for example
            // "message:537".
            val toastMessage = responseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)
            model.resultState.emit(UiState.Error(httpCode, toastMessage))
            return
        }
        // flowOn moves only the upstream work to IO, and collect runs in the caller's context.
        // catch sits after flowOn, so it sees upstream failures but not exceptions thrown inside
        // the collect lambda.
        UnwrapApiResultFlow(flow)
            .flowOn(Dispatchers.IO)
            .catch { handlePageFlowError(model, it) }
            .onStart { startSpuListLoading(model) }
            .onCompletion { finishSpuListLoading(model, it) }
            .collect { flowEntity -> vm.createOrderFlow.emit(flowEntity) }
    }

}
