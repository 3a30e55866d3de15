/*
 * Loads the merchant's own goods list and tourist-route list page by page and hands each result
 * page to the screen through shared flows. Both loaders follow the same sequence: a connectivity
 * check, then the repository flow with ApiResult unwrapping and error mapping. Loading, error and
 * completion states go to the inherited resultState. Data pages go to goodsFlow or
 * touristRouteFlow, so observers must subscribe to both resultState and the relevant data flow.
 */
package com.media.hvfp.mall.me.viewmodel

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.entity.consumer.HomeTouristRoteEntity
import com.media.hvfp.mall.me.repo.MySendGoodsRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ThrowableMapper
import java.net.UnknownHostException
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

@HiltViewModel
class MySendGoodsVM @Inject constructor(private val repo: MySendGoodsRepo) : BaseViewModel() {
    /**
     * With no replay or buffer, a page emitted while nothing is collecting is dropped, so the UI
     * must subscribe before calling getMySendGoods.
     */
    val goodsFlow: MutableSharedFlow<PageEntity<GoodsEntity>> = MutableSharedFlow()

    //旅行路线页面行程
    val touristRouteFlow: MutableSharedFlow<PageEntity<HomeTouristRoteEntity>> = MutableSharedFlow()

    /**
     * 我发起的-商品列表
     */
    fun getMySendGoods(merchantId: Int, pageNo: Int, pageSize: Int) {
        // The repository flow is obtained on the caller's thread, before the connectivity check
        // inside the coroutine.
        val resultFlow =
            repo.getMySendGoods(merchantId, pageNo, pageSize)

        viewModelScope.launch {
            // When offline, the loader emits a mapped unknown-host error and returns without
            // touching the repository flow, and no Loading or Completed state is sent.
            if (!NetworkStateMonitor.isConnected()) {
                val error =
                    ThrowableMapper.toResponseThrowable(UnknownHostException())
                // The message gets a suffix from 1 to 1000, for example "msg:37", so two offline
                // errors in a row carry different text.
                resultState.emit(UiState.Error(error.code, "${error.errMsg}:${Random.nextInt(1000)+1}"))
                return@launch
            }
            resultFlow
                .map {
                    // An Error result is turned into a ServerException, so server failures reach
                    // the same catch block as transport failures. A Success result passes its
                    // payload downstream.
                    when (it) {
                        is ApiResult.Success -> it.payload
                        is ApiResult.Error -> throw ServerException(it.code, it.message)
                    }
                }
                .flowOn(Dispatchers.IO)
                .catch { e: Throwable ->
                    e.printStackTrace()
                    val error = ThrowableMapper.toResponseThrowable(e)
                    Logger.log("exception", error.code.toString() + "---" + error.errMsg)
                    // A 401 is logged but never emitted as UiState.Error.
                    if (error.code != 401) {
                        resultState.emit(UiState.Error(error.code, error.errMsg))
                    }
                }
                .onStart {
                    // Because onStart sits below flowOn, Loading is emitted on the viewModelScope
                    // dispatcher before the IO work starts.
                    resultState.emit(UiState.Loading(true))
                }
                .onCompletion { cause ->
                    Logger.log("cause", cause?.stackTraceToString().toString())
                    // The catch operator sits upstream and swallows mapped errors, so a handled
                    // error still reaches this point with a null cause and emits Completed(false).
                    // A non-null cause comes only from cancellation or from failures below catch.
                    if (cause != null) resultState.emit(UiState.Completed(true))
                    else resultState.emit(UiState.Completed(false))
                }
                .collectLatest {
                    goodsFlow.emit(it)
                }
        }
    }

    /**
     * 我发起的-旅游路线
     */
    fun getMySendTouristRoute(merchantId: Int, pageNo: Int, pageSize: Int) {
        val resultFlow =
            repo.getMySendTouristRoute(
                merchantId, pageNo, pageSize
            )

        // This mirrors getMySendGoods step for step. Only the repository call and the target flow
        // differ.
        viewModelScope.launch {
            if (!NetworkStateMonitor.isConnected()) {
                val error =
                    ThrowableMapper.toResponseThrowable(UnknownHostException())
                resultState.emit(
                    UiState.Error(
                        error.code,
                        "${error.errMsg}:${Random.nextInt(1000)+1}"
                    )
                )
                return@launch
            }
            resultFlow
                .map {
                    when (it) {
                        is ApiResult.Success -> it.payload
                        is ApiResult.Error -> throw ServerException(it.code, it.message)
                    }
                }
                .flowOn(Dispatchers.IO)
                .catch { e: Throwable ->
                    e.printStackTrace()
                    val error = ThrowableMapper.toResponseThrowable(e)
                    Logger.log("exception", error.code.toString() + "---" + error.errMsg)
                    if (error.code != 401) {
                        resultState.emit(UiState.Error(error.code, error.errMsg))
                    }
                }
                .onStart {
                    resultState.emit(UiState.Loading(true))
                }
                .onCompletion { cause ->
                    Logger.log("cause", cause?.stackTraceToString().toString())
                    if (cause != null) resultState.emit(UiState.Completed(true))
                    else resultState.emit(UiState.Completed(false))
                }
                .collectLatest {
                    // Like goodsFlow, touristRouteFlow keeps no replay, so pages emitted before a
                    // subscriber exists are lost.
                    touristRouteFlow.emit(it)
                }
        }
    }

}
