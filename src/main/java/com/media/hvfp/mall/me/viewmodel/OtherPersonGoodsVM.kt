/*
 * Loads one page of a merchant's goods or tourist routes from the repository and republishes it on
 * goodsFlow or touristRouteFlow, while load progress goes through the inherited resultState. Both
 * loaders run the same pipeline inside viewModelScope. They check connectivity first, then turn
 * ApiResult.Error into a thrown ServerException, run the upstream on Dispatchers.IO, and map
 * failures to UiState.Error. Each load emits Loading before the request and Completed after it.
 */
package com.media.hvfp.mall.me.viewmodel

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.entity.consumer.HomeTouristRoteEntity
import com.media.hvfp.mall.me.repo.OtherPersonGoodsRepo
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
import org.almenex.network.base.widget.NetworkStateMonitor as NetworkMonitor
import org.almenex.network.base.widget.UiState

@HiltViewModel
class OtherPersonGoodsVM @Inject constructor(
    private val repo: OtherPersonGoodsRepo,
) : BaseViewModel() {
    /**
     * With no replay or buffer, a page emitted while nobody collects is dropped. Screens must
     * subscribe to these flows before calling a loader.
     */
    val goodsFlow = MutableSharedFlow<PageEntity<GoodsEntity>>()
    val touristRouteFlow = MutableSharedFlow<PageEntity<HomeTouristRoteEntity>>()

    /**
     * 获取他人旅游路线列表
     */
    fun getOtherTouristRoute(merchantId: Int, pageNo: Int, pageSize: Int) {
        val flow = repo.getOtherTouristRouteList(merchantId, pageNo, pageSize)
        viewModelScope.launch {
            // Without a connection, report the error right away
            if (!NetworkMonitor.isConnected()) {
                val err = ThrowableMapper.toResponseThrowable(UnknownHostException())
                // Random.nextInt(1000) yields 0..999, so the suffix is 1..1000, as in ":37". Two
                // offline attempts in a row therefore carry different message text. This early
                // return emits no Loading or Completed state.
                resultState.emit(UiState.Error(err.code, err.errMsg + ":" + (Random.nextInt(1000) + 1)))
                return@launch
            }
            flow
                .map { result ->
                    when (result) {
                        is ApiResult.Success -> result.data
                        is ApiResult.Error -> throw ServerException(result.code, result.msg)
                    }
                }
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    e.printStackTrace()
                    // This catches failures from map and the IO upstream, including the
                    // ServerException built from ApiResult.Error, and maps them to a code and
                    // message.
                    val err = ThrowableMapper.toResponseThrowable(e)
                    Logger.e("exception", err.code.toString() + "---" + err.errMsg)
                    // A 401 is only logged, and no Error state reaches the UI for it.
                    if (err.code != 401) {
                        resultState.emit(UiState.Error(err.code, err.errMsg))
                    }
                }
                .onStart {
                    // onStart runs before the repository flow is collected, so Loading(true)
                    // precedes any request.
                    resultState.emit(UiState.Loading(true))
                }
                .onCompletion {
                    Logger.e("cause", it?.stackTraceToString().toString())
                    // The catch above absorbs upstream failures, so the cause is null after a
                    // server or network error as well. A non-null cause comes only from
                    // cancellation or a failure downstream of catch, and that case emits
                    // Completed(true).
                    if (it != null) {
                        resultState.emit(UiState.Completed(true))
                    } else {
                        resultState.emit(UiState.Completed(false))
                    }
                }
                .collectLatest { data ->
                    touristRouteFlow.emit(data)
                }
        }
    }

    /**
     * 获取指定用户商品
     */
    fun getOtherPersonGoods(merchantId: Int, pageNo: Int, pageSize: Int) {
        // This follows the same connectivity check, error mapping and state sequence as
        // getOtherTouristRoute. The only difference is that successful pages go to goodsFlow.
        val flow = repo.getOtherGoodsList(merchantId, pageNo, pageSize)
        viewModelScope.launch {
            // Without a connection, report the error right away
            if (!NetworkMonitor.isConnected()) {
                val err = ThrowableMapper.toResponseThrowable(UnknownHostException())
                resultState.emit(UiState.Error(err.code, err.errMsg + ":" + (Random.nextInt(1000) + 1)))
                return@launch
            }
            flow
                .map { result ->
                    when (result) {
                        is ApiResult.Success -> result.data
                        is ApiResult.Error -> throw ServerException(result.code, result.msg)
                    }
                }
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    e.printStackTrace()
                    val err = ThrowableMapper.toResponseThrowable(e)
                    Logger.e("exception", err.code.toString() + "---" + err.errMsg)
                    if (err.code != 401) {
                        // The UI receives the mapped code and message unchanged, with no random
                        // suffix, unlike the offline path.
                        resultState.emit(UiState.Error(err.code, err.errMsg))
                    }
                }
                .onStart {
                    resultState.emit(UiState.Loading(true))
                }
                .onCompletion {
                    Logger.e("cause", it?.stackTraceToString().toString())
                    if (it != null) {
                        resultState.emit(UiState.Completed(true))
                    } else {
                        // This branch also runs after a caught server error, so an Error state is
                        // followed by Completed(false).
                        resultState.emit(UiState.Completed(false))
                    }
                }
                .collectLatest { data ->
                    goodsFlow.emit(data)
                }
        }
    }
}
