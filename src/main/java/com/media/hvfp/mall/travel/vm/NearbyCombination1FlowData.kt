/*
 * Loads a page of nearby combinations into the travel list view model and reports loading, error
 * and completion states on the base model's resultState. It checks connectivity first and stops
 * with an error state when offline. Otherwise it wraps the API flow so that error results become
 * exceptions, runs that part on the IO dispatcher, and sends failures to the shared error handler.
 * Each page that succeeds is emitted to vm.nearbyCombinationPage.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.TravelListVM
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity
import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

suspend fun CoroutineScope.nearbyCombination1FlowData(model: BaseViewModel, flow: Flow<ApiResult<PageEntity<CombinationPageEntity>>>, vm: TravelListVM) {
    // When offline, the flow is never collected, so no Loading or Completed state is emitted.
    if (!NetworkStateMonitor.isConnected()) {
        val responseThrowable = ErrorMapping.toResponseThrowable(UnknownHostException())
        // Random.nextInt(1000) returns 0 to 999, so the suffix after the colon is 1 to 1000.
        model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg+":"+(Random.nextInt(1000)+1)))
        return
    }
    // flowOn moves only the source collection and the result unwrapping onto IO; the operators
    // below run in the caller's context.
    NearbyCombinationFlowDataCollector(flow).flowOn(Dispatchers.IO)
        /*
        当数据向下游流转时，在协程内部建立了数据请求的一些细粒度的状态控制，包括：onStart、onCompletion及catch等操作
         */
        .catch {
            // Only upstream exceptions reach this handler. They are consumed here, so the flow
            // then completes normally.
            handleNearbyCombinationFlowError(model, this, it)
        }.onStart {
            /*
            将页面Loading状态更新到界面上
             */
            model.resultState.emit(UiState.Loading(true))
        }.onCompletion {
            // On normal completion the cause is null, and this logs the text "null".
            Logger.log("cause", it?.stackTraceToString().toString())
            // Errors handled by catch arrive here with a null cause and give Completed(false). A
            // non-null cause comes only from cancellation or a failure in collect.
            if (it != null) {
                model.resultState.emit(UiState.Completed(true))
            } else {
                model.resultState.emit(UiState.Completed(false))
            }
        }.collect {
            vm.nearbyCombinationPage.emit(it)
        }
}
