/*
 * Exposes order-detail operations to the UI. Each public method takes a flow from
 * OrderDetailsRepo, unwraps every ApiResult into its payload or a thrown ServerException, and
 * pushes the payload into that method's own shared flow. Every method also reports progress
 * through the inherited resultState, so a screen sees Loading, then either data or an Error, then
 * Completed. Each call starts an independent coroutine, so overlapping calls run concurrently and
 * interleave their states on the shared resultState. Only payOrder transforms its input, turning
 * it into JSON with the injected Gson before calling the repo.
 */
package com.media.hvfp.mall.store.vm

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.media.hvfp.mall.entity.consumer.GoodsOrderDetailsEntity
import com.media.hvfp.mall.entity.consumer.OrderExpressInfoEntity
import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import com.media.hvfp.mall.store.repo.OrderDetailsRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ThrowableMapper as ErrorMapping
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.UiState

@HiltViewModel
class OrderDetailsVM @Inject constructor(
    private val repo: OrderDetailsRepo,
    val gson: Gson
) : BaseViewModel() {
    /**
     * Every result flow is built with default arguments, so it has no replay and no buffer. emit
     * suspends until each current subscriber takes the value, and a value emitted while nobody
     * collects is lost, so the UI must subscribe before triggering a call.
     */
    val goodsOrderDetails: MutableSharedFlow<GoodsOrderDetailsEntity> = MutableSharedFlow()
    val payChannels: MutableSharedFlow<List<String>> = MutableSharedFlow()
    val submitOrderResult: MutableSharedFlow<SubmitOrderResultEntity> = MutableSharedFlow()
    val expressTrackList: MutableSharedFlow<List<OrderExpressInfoEntity>> = MutableSharedFlow()
    /**
     * Carries the device time at which a confirmReceiveGoods call succeeded, not a value from the
     * server.
     */
    val receiveTimeMillis: MutableSharedFlow<Long> = MutableSharedFlow()
    val productReview: MutableSharedFlow<ProductDetailsReviewEntity> = MutableSharedFlow()

    //获取快递追踪
    fun getExpressTackList(id: Int) {
        // Only the flow is obtained here. The chain below runs inside viewModelScope, so it is
        // cancelled when the ViewModel is cleared.
        val tackList = repo.getExpressTackList(id)
        viewModelScope.launch {
            // An ApiResult.Error becomes a ServerException, so server failures and transport
            // exceptions both end up in the single catch below.
            tackList
                .map { value ->
                    when (value) {
                        is ApiResult.Success -> value.payload
                        is ApiResult.Error -> throw ServerException(value.code, value.message)
                    }
                }
                .catch { e ->
                    e.printStackTrace()
                    // catch sits above onStart and onCompletion, so it handles exceptions from the
                    // repo flow and the map step but not from the final collect.
                    val throwable = ErrorMapping.toResponseThrowable(e)
                    Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
                    // A 401 yields no Error state, so the sequence is just Loading followed by
                    // Completed(false). For example, an ApiResult.Error with code 500 instead
                    // produces Loading, Error(500, message), Completed(false).
                    if (throwable.code != 401)
                        resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                }
                .onStart { resultState.emit(UiState.Loading(true)) }
                .onCompletion { e ->
                    Logger.log("cause", e?.stackTraceToString().toString())
                    // A failure already handled by catch upstream arrives here as normal
                    // completion, so the flag is false even after an Error. It is true only when
                    // cancellation, an exception from collect, or one from the catch block itself
                    // ends the flow.
                    resultState.emit(UiState.Completed(e != null))
                }
                .collect { expressTrackList.emit(it) }
        }
    }

    //查看商品的评论
    fun goodsOrderComment(orderItemId: Int) {
        // Same pipeline as getExpressTackList, delivering the review for one order item into
        // productReview.
        val tackList = repo.goodsOrderComment(orderItemId)
        viewModelScope.launch {
            tackList
                .map { value ->
                    when (value) {
                        is ApiResult.Success -> value.payload
                        is ApiResult.Error -> throw ServerException(value.code, value.message)
                    }
                }
                .catch { e ->
                    e.printStackTrace()
                    val throwable = ErrorMapping.toResponseThrowable(e)
                    Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
                    if (throwable.code != 401)
                        resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                }
                .onStart { resultState.emit(UiState.Loading(true)) }
                .onCompletion { e ->
                    Logger.log("cause", e?.stackTraceToString().toString())
                    resultState.emit(UiState.Completed(e != null))
                }
                .collect { productReview.emit(it) }
        }
    }

    fun getPayChannel(appId: Int) {
        // Same pipeline again. The payload list goes to payChannels unchanged, so an empty list is
        // still emitted.
        val channelRecordFlow = repo.getPayChannel(appId)
        viewModelScope.launch {
            channelRecordFlow
                .map { value ->
                    when (value) {
                        is ApiResult.Success -> value.payload
                        is ApiResult.Error -> throw ServerException(value.code, value.message)
                    }
                }
                .catch { e ->
                    e.printStackTrace()
                    val throwable = ErrorMapping.toResponseThrowable(e)
                    Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
                    if (throwable.code != 401)
                        resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                }
                .onStart { resultState.emit(UiState.Loading(true)) }
                .onCompletion { e ->
                    Logger.log("cause", e?.stackTraceToString().toString())
                    resultState.emit(UiState.Completed(e != null))
                }
                .collect { payChannels.emit(it) }
        }
    }

    fun confirmReceiveGoods(id: Int) {
        // The confirmation payload is discarded. Success is signalled by emitting the current
        // wall-clock time into receiveTimeMillis, once for each Success value the repo flow
        // yields.
        val orderDetailsFlow = repo.confirmReceiveGoods(id)
        viewModelScope.launch {
            orderDetailsFlow
                .map { value ->
                    when (value) {
                        is ApiResult.Success -> value.payload
                        is ApiResult.Error -> throw ServerException(value.code, value.message)
                    }
                }
                .catch { e ->
                    e.printStackTrace()
                    val throwable = ErrorMapping.toResponseThrowable(e)
                    Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
                    if (throwable.code != 401)
                        resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                }
                .onStart { resultState.emit(UiState.Loading(true)) }
                .onCompletion { e ->
                    Logger.log("cause", e?.stackTraceToString().toString())
                    resultState.emit(UiState.Completed(e != null))
                }
                .collect { receiveTimeMillis.emit(System.currentTimeMillis()) }
        }
    }

    fun getOrderDetails(id: Int) {
        // Each Success value from the repo flow is forwarded, so if that flow yields more than
        // once the screen receives each entity in turn.
        val orderDetailsFlow = repo.getOrderDetails(id)
        viewModelScope.launch {
            orderDetailsFlow
                .map { value ->
                    when (value) {
                        is ApiResult.Success -> value.payload
                        is ApiResult.Error -> throw ServerException(value.code, value.message)
                    }
                }
                .catch { e ->
                    e.printStackTrace()
                    val throwable = ErrorMapping.toResponseThrowable(e)
                    Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
                    if (throwable.code != 401)
                        resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                }
                .onStart { resultState.emit(UiState.Loading(true)) }
                .onCompletion { e ->
                    Logger.log("cause", e?.stackTraceToString().toString())
                    resultState.emit(UiState.Completed(e != null))
                }
                .collect { goodsOrderDetails.emit(it) }
        }
    }

    fun payOrder(params: Map<String, Any>) {
        // params is serialized on the calling thread before any coroutine starts. A serialization
        // failure therefore throws from payOrder itself instead of reaching the catch below.
        val json = gson.toJson(params)
        // The JSON string goes to repo.submitOrder, and its unwrapped result reaches
        // submitOrderResult.
        val orderDetailsFlow = repo.submitOrder(json)
        viewModelScope.launch {
            orderDetailsFlow
                .map { value ->
                    when (value) {
                        is ApiResult.Success -> value.payload
                        is ApiResult.Error -> throw ServerException(value.code, value.message)
                    }
                }
                .catch { e ->
                    e.printStackTrace()
                    val throwable = ErrorMapping.toResponseThrowable(e)
                    Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
                    if (throwable.code != 401)
                        // Failures surface only on resultState. submitOrderResult receives nothing
                        // on failure, so a screen that observes only that flow gets no signal that
                        // the call failed.
                        resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                }
                .onStart { resultState.emit(UiState.Loading(true)) }
                .onCompletion { e ->
                    Logger.log("cause", e?.stackTraceToString().toString())
                    // Completed follows both success and a handled failure, making it the single
                    // point at which a screen can clear its loading indicator for this call.
                    resultState.emit(UiState.Completed(e != null))
                }
                .collect { submitOrderResult.emit(it) }
        }
    }
}
