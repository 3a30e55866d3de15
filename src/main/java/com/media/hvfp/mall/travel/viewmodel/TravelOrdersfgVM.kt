/*
 * Loads travel order pages, deletes orders, fetches pay channels and submits payment orders
 * through TravelHomeRepo, then republishes each payload on its own shared flow. Every request runs
 * the same pipeline in viewModelScope. It unwraps the ApiResult, maps any failure to a code and
 * message, and reports Loading, Error and Completed on the inherited resultState. The data flows
 * have no replay, so a screen must collect them before calling a request method, or any result
 * emitted with no subscriber is dropped.
 */
package com.media.hvfp.mall.travel.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import com.media.hvfp.mall.travel.entity.OrderPageEntity
import com.media.hvfp.mall.travel.repo.TravelHomeRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ThrowableMapper
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.UiState

@HiltViewModel
class TravelOrdersfgVM @Inject constructor(
         val repo: TravelHomeRepo,
        val gson: Gson
) : BaseViewModel() {

    /**
     * Receives one page for each successful getTtradeOrderList call; the page is discarded if
     * nothing is subscribed at that moment.
     */
    val orderPageFlow = MutableSharedFlow<PageEntity<OrderPageEntity>>()
    fun getTtradeOrderList(status: List<String>, pageNo: Int, pageSize: Int) {
        val orderList = repo.getTradeOrderList(status, pageNo, pageSize)
        // Collection is tied to viewModelScope, so it is cancelled when the ViewModel is cleared;
        // overlapping calls run as separate coroutines.
        viewModelScope.launch {
            // Unwrap the API result; an error response becomes a ServerException
            orderList
                    .map {
                        when (it) {
                            is ApiResult.Success -> it.payload
                            is ApiResult.Error -> throw ServerException(it.code, it.message)
                        }
                    }
                    .catch {
                        // catch sees only failures from upstream of it, that is, the repository
                        // flow and the mapping step. It handles them without rethrowing, so the
                        // flow then completes normally.
                        it.printStackTrace()
                        val error = ThrowableMapper.toResponseThrowable(it)
                        Logger.log("exception", "${error.code}---${error.errMsg}")
                        // A 401 is only logged: the UI receives no Error state for it, although
                        // Loading and Completed are still emitted.
                        if (error.code != 401) {
                            resultState.emit(UiState.Error(error.code, error.errMsg))
                        }
                    }
                    .onStart { resultState.emit(UiState.Loading(true)) }
                    .onCompletion {
                        // This logs the stack trace, or "null" when there is no cause.
                        Logger.log("cause", "${it?.stackTraceToString()}")
                        // Because catch sits upstream and swallows request errors, the cause here
                        // is null after both success and a handled error, giving Completed(false).
                        // A non-null cause, and so Completed(true), comes only from an exception
                        // thrown in the collector below or from cancellation.
                        resultState.emit(UiState.Completed(it != null))
                    }
                    .collect {
                        // With no replay and no buffer, emit suspends until every current
                        // subscriber has taken the page, so a slow collector holds up this
                        // coroutine.
                        orderPageFlow.emit(it)
                    }
        }
    }


    val deleteResultFlow = MutableSharedFlow<Boolean>()
    /**
     * Same pipeline as the order list; the Boolean payload is passed to deleteResultFlow
     * unchanged.
     */
    fun getOrderDelete(id: Int) {
        val deleteResult = repo.getOrderDeletePage(id)
        viewModelScope.launch {
            // Unwrap the API result; an error response becomes a ServerException
            deleteResult
                    .map {
                        when (it) {
                            is ApiResult.Success -> it.payload
                            is ApiResult.Error -> throw ServerException(it.code, it.message)
                        }
                    }
                    .catch {
                        it.printStackTrace()
                        val error = ThrowableMapper.toResponseThrowable(it)
                        Logger.log("exception", "${error.code}---${error.errMsg}")
                        if (error.code != 401) {
                            resultState.emit(UiState.Error(error.code, error.errMsg))
                        }
                    }
                    .onStart { resultState.emit(UiState.Loading(true)) }
                    .onCompletion {
                        Logger.log("cause", "${it?.stackTraceToString()}")
                        resultState.emit(UiState.Completed(it != null))
                    }
                    .collect {
                        deleteResultFlow.emit(it)
                    }
        }
    }


    val payChannelFlow = MutableSharedFlow<List<String>>()
    /**
     * Same pipeline for the channel list; an empty list is emitted like any other payload.
     */
    fun getPayChannel(appId: Int) {
        val payChannels = repo.getPayChannel(appId)
        viewModelScope.launch {
            // Unwrap the API result; an error response becomes a ServerException
            payChannels
                    .map {
                        when (it) {
                            is ApiResult.Success -> it.payload
                            is ApiResult.Error -> throw ServerException(it.code, it.message)
                        }
                    }
                    .catch {
                        it.printStackTrace()
                        val error = ThrowableMapper.toResponseThrowable(it)
                        Logger.log("exception", "${error.code}---${error.errMsg}")
                        if (error.code != 401) {
                            resultState.emit(UiState.Error(error.code, error.errMsg))
                        }
                    }
                    .onStart { resultState.emit(UiState.Loading(true)) }
                    .onCompletion {
                        Logger.log("cause", "${it?.stackTraceToString()}")
                        resultState.emit(UiState.Completed(it != null))
                    }
                    .collect {
                        payChannelFlow.emit(it)
                    }
        }
    }

    val submitOrderFlow = MutableSharedFlow<SubmitOrderResultEntity>()
    fun getsubmitOrder(id: Int, payOrderId: Int, channelCode: String) {
        // payOrderId is sent under the key "id". With payOrderId 42 and channelCode "x", Gson
        // writes {"id":42,"channelCode":"x","displayMode":"app"}, keeping insertion order because
        // mapOf preserves it.
        val map = mapOf(
                "id" to payOrderId,
                "channelCode" to channelCode,
                "displayMode" to "app"
        )
        // The JSON string is built before the coroutine starts, so an exception from toJson
        // reaches the caller instead of the catch step.
        val submitResult = repo.submitOrder(gson.toJson(map))
        viewModelScope.launch {
            // Unwrap the API result; an error response becomes a ServerException
            submitResult
                    .map {
                        when (it) {
                            is ApiResult.Success -> it.payload
                            is ApiResult.Error -> throw ServerException(it.code, it.message)
                        }
                    }
                    .catch {
                        it.printStackTrace()
                        val error = ThrowableMapper.toResponseThrowable(it)
                        Logger.log("exception", "${error.code}---${error.errMsg}")
                        if (error.code != 401) {
                            resultState.emit(UiState.Error(error.code, error.errMsg))
                        }
                    }
                    .onStart { resultState.emit(UiState.Loading(true)) }
                    .onCompletion {
                        Logger.log("cause", "${it?.stackTraceToString()}")
                        resultState.emit(UiState.Completed(it != null))
                    }
                    .collect {
                        // As with the other flows, a submit result is dropped if no collector is
                        // subscribed when it arrives.
                        submitOrderFlow.emit(it)
                    }
        }
    }

}
