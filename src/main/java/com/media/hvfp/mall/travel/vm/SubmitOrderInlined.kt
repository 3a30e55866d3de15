/*
 * Extension on BaseViewModel that runs an order-submission flow and routes its outcome. Each
 * result goes to the given view model's submitOrderFlow. Being offline, or an exception from the
 * flow, becomes a UiState.Error emitted on resultState. The call suspends until the flow
 * completes.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import com.media.hvfp.mall.travel.viewmodel.TravelOrdersfgVM
import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.submitOrderInlined(flow: Flow<SubmitOrderResultEntity>,
        vm: TravelOrdersfgVM){
    // When offline the flow is never collected; the error comes from an UnknownHostException
    // passed through the same mapper used for flow failures.
    if (!NetworkStateMonitor.isConnected()){
        val throwable = ErrorMapping.toResponseThrowable(UnknownHostException())
        // The message is errMsg, a colon and a random integer from 1 to 1000, so two reports of
        // the same failure usually carry different text.
        resultState.emit(
            UiState.Error(throwable.code, throwable.errMsg + ":" + (Random.nextInt(1000) + 1)))
        return
    }
      // map passes each item unchanged; flowOn moves the upstream flow and map onto
      // Dispatchers.IO, while catch and collect stay in the caller's context.
      val data = flow.map {
            it
        }.flowOn(Dispatchers.IO).onStart {

        }.catch {
            //网络请求错误处理
            val throwable = ErrorMapping.toResponseThrowable(it)
            resultState.emit(
                UiState.Error(throwable.code, throwable.errMsg + ":" + (Random.nextInt(1000) + 1)))
        }.onCompletion {

        }
        // After catch handles an exception the flow simply completes, so on failure nothing
        // reaches submitOrderFlow.
        data.collect { vm.submitOrderFlow.emit(it) }
        return
}
