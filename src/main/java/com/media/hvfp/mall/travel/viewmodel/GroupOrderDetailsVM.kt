/*
 * Runs four travel group-order actions (submit payment, cancel, load pay channels, load details),
 * each by collecting one repository flow in viewModelScope. Every action uses the same pipeline:
 * unwrap ApiResult, map failures through ThrowableMapper, and report progress on the inherited
 * resultState as Loading, then possibly Error, then Completed. Payloads go to a separate shared
 * flow for each action. resultState is shared by all four, so overlapping calls interleave their
 * states on it.
 */
package com.media.hvfp.mall.travel.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import com.media.hvfp.mall.travel.entity.OrderGetDetailEntity
import com.media.hvfp.mall.travel.repo.TravelHomeRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ThrowableMapper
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
import javax.inject.Inject

@HiltViewModel
class GroupOrderDetailsVM @Inject constructor(private val repo: TravelHomeRepo , val gson: Gson) : BaseViewModel() {
    /**
     * Built with default arguments, so it has no replay and no buffer. A value emitted while
     * nothing collects is dropped, so the UI must subscribe before calling the matching method.
     * The same holds for the three flows below.
     */
    val orderDetails : MutableSharedFlow<OrderGetDetailEntity> = MutableSharedFlow()
    val payChannels : MutableSharedFlow<List<String>> = MutableSharedFlow()
    val submitOrderResult : MutableSharedFlow<SubmitOrderResultEntity> = MutableSharedFlow()
    val cancelResult : MutableSharedFlow<Boolean> = MutableSharedFlow()
    /**
     * Sends the payment request and publishes the server's result on submitOrderResult.
     */
    fun getsubmitOrder(id : Int , payOrderId : Int , channelCode : String){
        // The "id" key carries payOrderId, not id. For example, payOrderId 12 with channelCode
        // "abc" serializes to {"id":12,"channelCode":"abc","displayMode":"app"}.
        val map = mapOf<String , Any>( "id" to payOrderId , "channelCode" to channelCode , "displayMode" to "app")
        val json = gson.toJson(map)
        val source = repo.submitOrder(json)
        viewModelScope.launch {
            // Throwing ServerException for ApiResult.Error sends server-side failures into the
            // same catch as transport exceptions, with the server's code and message.
            source.map { value ->
                when (value) {
                    is ApiResult.Success -> value.payload
                    is ApiResult.Error -> throw ServerException(value.code, value.message)
                }
            }.catch { e ->
                e.printStackTrace()
                val error = ThrowableMapper.toResponseThrowable(e)
                Logger.log("exception" , error.code.toString() + "---" + error.errMsg)
                // A 401 is logged but emits no Error state, so observers see Loading followed
                // directly by Completed.
                if (error.code != 401){
                    resultState.emit(UiState.Error(error.code, error.errMsg))
                }
            }.onStart {
                // Loading is emitted before the repository flow is collected. No Loading(false)
                // follows; Completed marks the end.
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                cause?.printStackTrace().also {
                    // also is called on the nullable result without ?., so this block runs on
                    // every completion. On normal completion the log shows "null".
                    Logger.log("cause" , cause.toString())
                    // catch is upstream, so a caught failure completes normally and takes the else
                    // branch. cause is non-null only for cancellation or a failure in the collector,
                    // which gives Completed(true).
                    if (cause != null) {
                        resultState.emit(UiState.Completed(true))
                    }else{
                        resultState.emit(UiState.Completed(false))
                    }
                }
            }.collect {
                submitOrderResult.emit(it)
            }
        }
    }
    /**
     * Cancels the order with this id and publishes the Boolean payload on cancelResult, with the
     * same state sequence as getsubmitOrder.
     */
    fun OrderCancel(id : Int){
        val source = repo.getOrderCancelPage(id)
        viewModelScope.launch {
            source.map { value ->
                when (value) {
                    is ApiResult.Success -> value.payload
                    is ApiResult.Error -> throw ServerException(value.code, value.message)
                }
            }.catch { e ->
                e.printStackTrace()
                val error = ThrowableMapper.toResponseThrowable(e)
                Logger.log("exception" , error.code.toString() + "---" + error.errMsg)
                if (error.code != 401){
                    resultState.emit(UiState.Error(error.code, error.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                cause?.printStackTrace().also {
                    Logger.log("cause" , cause.toString())
                    // Clearing the ViewModel cancels viewModelScope, and an in-flight call then
                    // reaches this branch as Completed(true).
                    if (cause != null) {
                        resultState.emit(UiState.Completed(true))
                    }else{
                        resultState.emit(UiState.Completed(false))
                    }
                }
            }.collect {
                cancelResult.emit(it)
            }
        }
    }
    /**
     * Loads the list of pay channel strings for appId and publishes it on payChannels.
     */
    fun getPayChannel(appId : Int){
        val source = repo.getPayChannel(appId)
        viewModelScope.launch {
            source.map { value ->
                when (value) {
                    is ApiResult.Success -> value.payload
                    is ApiResult.Error -> throw ServerException(value.code, value.message)
                }
            }.catch { e ->
                e.printStackTrace()
                val error = ThrowableMapper.toResponseThrowable(e)
                Logger.log("exception" , error.code.toString() + "---" + error.errMsg)
                if (error.code != 401){
                    resultState.emit(UiState.Error(error.code, error.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                cause?.printStackTrace().also {
                    Logger.log("cause" , cause.toString())
                    if (cause != null) {
                        resultState.emit(UiState.Completed(true))
                    }else{
                        resultState.emit(UiState.Completed(false))
                    }
                }
            }.collect {
                payChannels.emit(it)
            }
        }
    }
    /**
     * Loads one order's details into orderDetails. Each call starts a new, independent request and
     * emits its own value.
     */
    fun getOrderDetails(id : Int){
        val source = repo.getOrderGetDetailPage(id)
        viewModelScope.launch {
            source.map { value ->
                when (value) {
                    is ApiResult.Success -> value.payload
                    is ApiResult.Error -> throw ServerException(value.code, value.message)
                }
            }.catch { e ->
                e.printStackTrace()
                val error = ThrowableMapper.toResponseThrowable(e)
                Logger.log("exception" , error.code.toString() + "---" + error.errMsg)
                if (error.code != 401){
                    resultState.emit(UiState.Error(error.code, error.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                cause?.printStackTrace().also {
                    Logger.log("cause" , cause.toString())
                    if (cause != null) {
                        resultState.emit(UiState.Completed(true))
                    }else{
                        resultState.emit(UiState.Completed(false))
                    }
                }
            }.collect {
                orderDetails.emit(it)
            }
        }
    }

}
