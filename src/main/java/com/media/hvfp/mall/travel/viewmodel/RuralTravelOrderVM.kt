/*
 * Runs the rural travel order steps (settlement, order creation, payment submission and pay
 * channel lookup), each sending one repository request and republishing its payload. All four
 * methods share one pipeline: build a Gson JSON body where needed, take the repository flow,
 * unwrap ApiResult.Success to its payload or throw ServerException for ApiResult.Error, then
 * report progress and failures on resultState. resultState comes from BaseViewModel and is shared
 * by every call, so states from overlapping requests interleave on it. Each kind of result goes to
 * its own shared flow, which the screen must already be collecting.
 */
package com.media.hvfp.mall.travel.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.media.hvfp.mall.entity.consumer.CreateOrderInfoEntity
import com.media.hvfp.mall.entity.consumer.LocalGoodsInfoEntity
import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import com.media.hvfp.mall.travel.entity.OrderSettlementEntity
import com.media.hvfp.mall.travel.repo.TravelHomeRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ThrowableMapper as ExceptionHandle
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
class RuralTravelOrderVM @Inject constructor(
    val repo: TravelHomeRepo,
    val gson: Gson
) : BaseViewModel() {

    /**
     * A MutableSharedFlow built with defaults has no replay, so a payload emitted while no one is
     * collecting is dropped, and emit suspends until every current collector has taken the value.
     */
    val settlementFlow = MutableSharedFlow<OrderSettlementEntity>()
    val payChannelsFlow = MutableSharedFlow<List<String>>()
    val createOrderFlow = MutableSharedFlow<CreateOrderInfoEntity>()
    val submitOrderFlow = MutableSharedFlow<SubmitOrderResultEntity>()
    // 获得订单结算
    fun getOrderSettlement(
        combination: Boolean,
        travelDate: String,
        items: MutableList<LocalGoodsInfoEntity>
    ) {
        // Gson turns this map into one JSON object, for example
        // {"combination":true,"travelDate":…,"items":[…]}, with each LocalGoodsInfoEntity written
        // out through its fields.
        val queryParam = mutableMapOf<String, Any>(
            "combination" to combination,
            "travelDate" to travelDate,
            "items" to items
        )
        // The flow is obtained here, but it is only collected inside the coroutine below, which
        // viewModelScope cancels when the ViewModel is cleared.
        val source = repo.getRuralSettlement(gson.toJson(queryParam))
        viewModelScope.launch {
            source
                .map {
                    // Turning an error result into a thrown ServerException sends it through the
                    // same catch path as network or parsing failures.
                    when (it) {
                        is ApiResult.Success -> it.payload
                        is ApiResult.Error -> throw ServerException(it.code, it.message)
                    }
                }
                .catch { e ->
                    e.printStackTrace()
                    // The mapper gives every throwable a code and message, so server errors and
                    // local exceptions are logged and reported in one shape.
                    val error = ExceptionHandle.toResponseThrowable(e)
                    Logger.log("exception", error.code.toString() + "---" + error.errMsg)
                    // 401 is not reported to the UI
                    if (error.code != 401) {
                        // Any code other than 401 reaches the UI as UiState.Error. A 401 is only
                        // logged here.
                        resultState.emit(UiState.Error(error.code, error.errMsg))
                    }
                }
                .onStart {
                    // onStart runs before the repository flow is collected, so Loading always
                    // comes before any result or error.
                    resultState.emit(UiState.Loading(true))
                }
                .onCompletion { cause ->
                    Logger.log("cause", cause?.stackTraceToString().toString())
                    // catch sits upstream and lets the flow finish normally, so errors it handles
                    // arrive here with a null cause. A non-null cause comes from cancellation or
                    // from a failure in the collect step.
                    if (cause != null) {
                        resultState.emit(UiState.Completed(true))
                    } else {
                        resultState.emit(UiState.Completed(false))
                    }
                }
                .collect { settlementFlow.emit(it) }
        }
    }

    // 创建订单
    fun createOrder(
        remark: String,
        receiverName: String,
        receiverMobile: String,
        receiverIdCard: String,
        combination: Boolean,
        travelDate: String,
        items: MutableList<LocalGoodsInfoEntity>,
        carNumber: String = ""
    ) {
        // Holds the settlement fields plus remark, receiver name, mobile, ID card and carNumber.
        // carNumber falls back to its default when the caller leaves it out.
        val queryParam = mutableMapOf<String, Any>(
            "remark" to remark,
            "combination" to combination,
            "travelDate" to travelDate,
            "items" to items,
            "receiverName" to receiverName,
            "receiverMobile" to receiverMobile,
            "receiverIdCard" to receiverIdCard,
            "carNumber" to carNumber
        )
        // Same unwrap, catch, Loading and Completed sequence as the settlement request. Only the
        // target flow, createOrderFlow, is different.
        val source = repo.getCreateOrder(gson.toJson(queryParam))
        viewModelScope.launch {
            source
                .map {
                    when (it) {
                        is ApiResult.Success -> it.payload
                        is ApiResult.Error -> throw ServerException(it.code, it.message)
                    }
                }
                .catch { e ->
                    e.printStackTrace()
                    val error = ExceptionHandle.toResponseThrowable(e)
                    Logger.log("exception", error.code.toString() + "---" + error.errMsg)
                    // 401 is not reported to the UI
                    if (error.code != 401) {
                        resultState.emit(UiState.Error(error.code, error.errMsg))
                    }
                }
                .onStart {
                    resultState.emit(UiState.Loading(true))
                }
                .onCompletion { cause ->
                    Logger.log("cause", cause?.stackTraceToString().toString())
                    if (cause != null) {
                        resultState.emit(UiState.Completed(true))
                    } else {
                        resultState.emit(UiState.Completed(false))
                    }
                }
                .collect { createOrderFlow.emit(it) }
        }
    }

    fun submitOrder(id: Int, payOrderId: Int, channelCode: String) {
        // The body's "id" key carries payOrderId, and displayMode is fixed to "app". mapOf infers
        // a value type shared by Int and String, which Gson still writes as a number and strings.
        val queryParam = mapOf(
            "id" to payOrderId,
            "channelCode" to channelCode,
            "displayMode" to "app"
        )
        // The submission payload goes to submitOrderFlow once the server answers with success.
        val source = repo.submitOrder(gson.toJson(queryParam))
        viewModelScope.launch {
            source
                .map {
                    when (it) {
                        is ApiResult.Success -> it.payload
                        is ApiResult.Error -> throw ServerException(it.code, it.message)
                    }
                }
                .catch { e ->
                    e.printStackTrace()
                    val error = ExceptionHandle.toResponseThrowable(e)
                    Logger.log("exception", error.code.toString() + "---" + error.errMsg)
                    // 401 is not reported to the UI
                    if (error.code != 401) {
                        resultState.emit(UiState.Error(error.code, error.errMsg))
                    }
                }
                .onStart {
                    resultState.emit(UiState.Loading(true))
                }
                .onCompletion { cause ->
                    Logger.log("cause", cause?.stackTraceToString().toString())
                    if (cause != null) {
                        resultState.emit(UiState.Completed(true))
                    } else {
                        resultState.emit(UiState.Completed(false))
                    }
                }
                .collect { submitOrderFlow.emit(it) }
        }
    }

    /**
     * Sends no JSON body. The appId goes straight to the repository.
     */
    fun loadPayChannels(appId: Int) {
        val source = repo.getPayChannel(appId)
        viewModelScope.launch {
            source
                .map {
                    when (it) {
                        is ApiResult.Success -> it.payload
                        is ApiResult.Error -> throw ServerException(it.code, it.message)
                    }
                }
                .catch { e ->
                    e.printStackTrace()
                    val error = ExceptionHandle.toResponseThrowable(e)
                    Logger.log("exception", error.code.toString() + "---" + error.errMsg)
                    // 401 is not reported to the UI
                    if (error.code != 401) {
                        // Failures here share resultState with the other requests, so the screen
                        // cannot tell which request an Error belongs to.
                        resultState.emit(UiState.Error(error.code, error.errMsg))
                    }
                }
                .onStart {
                    resultState.emit(UiState.Loading(true))
                }
                .onCompletion { cause ->
                    Logger.log("cause", cause?.stackTraceToString().toString())
                    // Completed(false) follows both a successful load and an error handled by
                    // catch.
                    if (cause != null) {
                        resultState.emit(UiState.Completed(true))
                    } else {
                        resultState.emit(UiState.Completed(false))
                    }
                }
                .collect { payChannelsFlow.emit(it) }
        }
    }
}
