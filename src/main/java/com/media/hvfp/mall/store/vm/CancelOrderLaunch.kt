/*
 * Runs a cancel-order request: with no connection it posts a mapped network error to the shared
 * result state and returns; otherwise it collects the request flow through error, start and
 * completion handlers and hands each value to the handler built from the order view model.
 */
package com.media.hvfp.mall.store.vm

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
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import org.wpc.ans.base.net.exception.ResponseThrowable

class CancelOrderLaunch(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<Boolean>>,
    private val vm: MyOrderVM
) {

    suspend operator fun invoke() {

        // Without a connection, report a network error instead of running the request
        if (!NetworkStateMonitor.isConnected()) {
            val throwable: ResponseThrowable =
                ThrowableMapper.toResponseThrowable(UnknownHostException())
            // The message gets a numeric suffix from 1 to 1000, such as "msg:417", because
            // Random.nextInt(1000) yields 0 to 999.
            model.resultState.emit(
                UiState.Error(
                    throwable.code,
                    throwable.errMsg + ":" + (Random.nextInt(1000) + 1)
                )
            )
            return
        }
        // flowOn moves only the operators above it onto IO. catch sits before onStart, so it does
        // not see exceptions thrown by the start handler.
        flow.collector().flowOn(Dispatchers.IO)
            .error().start().finish().collectLatest(cancelOrderDone(vm))
    }


    private fun Flow<Boolean>.error(): Flow<Boolean> =
        catch(cancelOrderError(model))

    private fun Flow<Boolean>.start(): Flow<Boolean> =
        onStart(cancelOrderStart(model))

    private fun Flow<Boolean>.finish(): Flow<Boolean> =
        onCompletion(cancelOrderFinish(model))
}
