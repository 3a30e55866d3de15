/*
 * Backs the order screens: each request method takes a flow from MyOrderRepo and collects it in
 * viewModelScope, turning ApiResult errors into exceptions. Every pipeline emits Loading to the
 * inherited resultState on start, an Error state on failure unless the code is 401, and Completed
 * when the flow ends. Success values go to a per-request shared flow: a page of orders, a page of
 * after-sale items, or a timestamp for cancel and receive. The cancel path builds the same
 * pipeline from the standalone handler classes.
 */
package com.media.hvfp.mall.store.vm

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsAfterSalesEntity
import com.media.hvfp.mall.entity.consumer.OrderEntity
import com.media.hvfp.mall.store.repo.MyOrderRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.Logger
import app.error.ThrowableMapper
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.UiState

@HiltViewModel
class MyOrderVM @Inject constructor(
    private val repo: MyOrderRepo,
    val gson: Gson
) : BaseViewModel() {
    /**
     * These shared flows have no replay. A value emitted while nothing collects is dropped, and
     * late subscribers never see earlier pages.
     */
    val orderList = MutableSharedFlow<PageEntity<OrderEntity>>()
    val afterSaleList = MutableSharedFlow<PageEntity<GoodsAfterSalesEntity>>()
    /**
     * Holds millisecond timestamps of successful cancels, emitted by CancelOrderTimeHandler.
     */
    val cancelTime = MutableSharedFlow<Long>()
    /**
     * Holds millisecond timestamps of successful receipt confirmations from confirmReceiveGoods.
     */
    val receiveTime = MutableSharedFlow<Long>()
    val refreshTime = MutableSharedFlow<Long>()
    /**
     * Requests page pageNo of orders with the given status. Each call starts a separate coroutine,
     * so overlapping calls can emit pages in any order.
     */
    fun getOrderList(status:Int,pageNo: Int, pageSize: Int) {
        val result = repo.getOrderList(status,pageNo, pageSize)
        viewModelScope.launch {
            // The map step turns a server-side Error into a ServerException, so the catch step
            // handles it the same way as any other failure.
            result
                .map { value ->
                    when (value) {
                        is ApiResult.Success -> value.payload
                        is ApiResult.Error -> throw ServerException(value.code, value.errorMsg)
                    }
                }
                .catch { e ->
                    e.printStackTrace()
                    // Reduces any throwable to a code and a message, which are used for both the
                    // log and the UI state.
                    val throwable = ThrowableMapper.toResponseThrowable(e)
                    Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
                    // 401 responses produce no error state
                    if (throwable.code != 401) {
                        resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                    }
                }
                .onStart { resultState.emit(UiState.Loading(true)) }
                .onCompletion { e ->
                    val cause = e?.apply { printStackTrace() }
                    // After apply, cause is e itself or null, so this log records the exception, if
                    // any.
                    Logger.log("cause", cause.toString())
                    // Because catch sits upstream, e is non-null only for cancellation or an
                    // exception raised after catch, such as in collect. For example, a server
                    // error with code 500 gives Error(500, msg) and then Completed(false).
                    if (e != null) {
                        resultState.emit(UiState.Completed(true))
                    } else {
                        resultState.emit(UiState.Completed(false))
                    }
                }
                .collect { orderList.emit(it) }
        }
    }

    /**
     * Works like getOrderList but has no status argument, and it delivers pages to afterSaleList.
     */
    fun getAfterSaleOrder(pageNo: Int, pageSize: Int) {
        val result = repo.getAfterSaleOrder(pageNo, pageSize)
        viewModelScope.launch {
            result
                .map { value ->
                    when (value) {
                        is ApiResult.Success -> value.payload
                        is ApiResult.Error -> throw ServerException(value.code, value.errorMsg)
                    }
                }
                .catch { e ->
                    e.printStackTrace()
                    val throwable = ThrowableMapper.toResponseThrowable(e)
                    Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
                    // 401 responses produce no error state
                    if (throwable.code != 401) {
                        resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                    }
                }
                .onStart { resultState.emit(UiState.Loading(true)) }
                .onCompletion { e ->
                    val cause = e?.apply { printStackTrace() }
                    Logger.log("cause", cause.toString())
                    if (e != null) {
                        resultState.emit(UiState.Completed(true))
                    } else {
                        resultState.emit(UiState.Completed(false))
                    }
                }
                .collect { afterSaleList.emit(it) }
        }
    }

    /**
     * Builds the same pipeline from separate classes. CancelOrderResultFlow does the unwrapping,
     * and each handler gets this view model to reach resultState or cancelTime.
     */
    fun cancelOrder(id: Int) {
        val result = repo.cancelOrder(id)
        viewModelScope.launch {
            // The error handler comes before onStart and onCompletion here as well, so a handled
            // failure still ends with Completed(false).
            CancelOrderResultFlow(result)
                .catch(CancelOrderErrorHandler(this@MyOrderVM))
                .onStart(CancelOrderStartHandler(this@MyOrderVM))
                .onCompletion(CancelOrderCompleteHandler(this@MyOrderVM))
                .collect { CancelOrderTimeHandler(this@MyOrderVM)(it) }
        }
    }

    /**
     * Confirms receipt of order id. The success payload is discarded, and only its arrival
     * matters, which the current time marks in receiveTime.
     */
    fun confirmReceiveGoods(id: Int) {
        val result = repo.confirmReceiveGoods(id)
        viewModelScope.launch {
            result
                .map { value ->
                    when (value) {
                        is ApiResult.Success -> value.payload
                        is ApiResult.Error -> throw ServerException(value.code, value.errorMsg)
                    }
                }
                .catch { e ->
                    e.printStackTrace()
                    val throwable = ThrowableMapper.toResponseThrowable(e)
                    Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
                    // 401 responses produce no error state
                    if (throwable.code != 401) {
                        resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                    }
                }
                .onStart { resultState.emit(UiState.Loading(true)) }
                .onCompletion { e ->
                    val cause = e?.apply { printStackTrace() }
                    Logger.log("cause", cause.toString())
                    if (e != null) {
                        resultState.emit(UiState.Completed(true))
                    } else {
                        resultState.emit(UiState.Completed(false))
                    }
                }
                .collect { receiveTime.emit(System.currentTimeMillis()) }
        }
    }
}
