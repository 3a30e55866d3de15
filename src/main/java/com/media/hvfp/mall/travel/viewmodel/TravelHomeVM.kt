/*
 * Turns four repository calls into UI events for a travel home screen. Each public method launches
 * a coroutine in viewModelScope that collects a repository flow. The coroutine unwraps
 * ApiResult.Success to its payload and throws a ServerException for ApiResult.Error, so every
 * failure reaches one catch step. All four report progress on the inherited resultState:
 * Loading(true) before collection, Error for failures other than code 401, and Completed at the
 * end, while data goes to one shared flow per method. Calls are not deduplicated, so overlapping
 * calls can interleave their states on resultState.
 */
package com.media.hvfp.mall.travel.viewmodel

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.CategoryListEntity
import com.media.hvfp.mall.travel.entity.HotPageEntity
import com.media.hvfp.mall.travel.entity.OrderTabEntity
import com.media.hvfp.mall.travel.repo.TravelHomeRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ThrowableMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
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
class TravelHomeVM @Inject constructor(private val repo: TravelHomeRepo) : BaseViewModel() {
    /**
     * These are MutableSharedFlow with the defaults of no replay and no extra buffer. A value
     * emitted while nothing collects is dropped, so a collector has to be active before a loader
     * method runs in order to see its result.
     */
    val orderTabFlow = MutableSharedFlow<List<OrderTabEntity>>()
    val hotPageFlow = MutableSharedFlow<PageEntity<HotPageEntity>>()
    val categoryListFlow = MutableSharedFlow<List<CategoryListEntity>>()

    //收藏操作成功后发射当前时间
    val timeFlow = MutableSharedFlow<Long>()

    /**
     * 获取卡片顺序
     */
    fun getOrderTabFlowData(lat: String, lng: String, pageNo: Int, pageSize: Int) {
        val flow = repo.getOrderTabData(null, lat, lng, pageNo, pageSize)
        viewModelScope.launch {
            // Turning an error result into an exception lets one catch handle both server errors
            // and exceptions from the repository flow. For example, ApiResult.Error(500, "x")
            // becomes ServerException(500, "x"), which then goes through ThrowableMapper.
            flow.map { result ->
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }.catch { e ->
                e.printStackTrace()
                val responseThrowable = ThrowableMapper.toResponseThrowable(e)
                Logger.log("exception", responseThrowable.code.toString() + "---" + responseThrowable.errMsg)
                // A 401 produces no Error state, but onCompletion still runs afterwards, so the UI
                // sees Loading(true) and then Completed(false) with no data and no error.
                if (responseThrowable.code != 401) {
                    resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
                }
            }.onStart {
                // onStart sits downstream of catch, so Loading is emitted before the repository
                // flow is collected.
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                val printed = cause.also { it?.printStackTrace() }
                Logger.log("cause", printed.toString())
                // catch sits upstream of onCompletion, so a request failure is already handled
                // there and cause is null. Completed(true) appears only on cancellation or when the
                // collect block throws.
                resultState.emit(UiState.Completed(cause != null))
            }.collect {
                // Reached only for successful results, because catch swallows failures and emits
                // nothing here. This emit waits until current subscribers of orderTabFlow take the
                // list.
                orderTabFlow.emit(it)
            }
        }
    }

    /**
     * 获取热销商品
     */
    fun getSpuHotPageFlowFlowData(pageNo: Int, pageSize: Int) {
        // Same pipeline as getOrderTabFlowData; pageNo and pageSize pass to the repository
        // unchanged.
        val flow = repo.getSpuHotPage(pageNo, pageSize)
        viewModelScope.launch {
            flow.map { result ->
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }.catch { e ->
                e.printStackTrace()
                val responseThrowable = ThrowableMapper.toResponseThrowable(e)
                Logger.log("exception", responseThrowable.code.toString() + "---" + responseThrowable.errMsg)
                if (responseThrowable.code != 401) {
                    resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                val printed = cause.also { it?.printStackTrace() }
                Logger.log("cause", printed.toString())
                resultState.emit(UiState.Completed(cause != null))
            }.collect {
                // The PageEntity is forwarded whole, and no paging position is kept in this view
                // model, so the caller decides the next pageNo.
                hotPageFlow.emit(it)
            }
        }
    }

    /**
     * 获取hvfp首页分类
     */
    fun getCategoryListFlowData(lat: String, lng: String) {
        // Unlike the order tab call, this request takes only the coordinates and no paging
        // arguments.
        val flow = repo.getCategoryList(lat, lng)
        viewModelScope.launch {
            flow.map { result ->
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }.catch { e ->
                e.printStackTrace()
                val responseThrowable = ThrowableMapper.toResponseThrowable(e)
                Logger.log("exception", responseThrowable.code.toString() + "---" + responseThrowable.errMsg)
                if (responseThrowable.code != 401) {
                    resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                val printed = cause.also { it?.printStackTrace() }
                Logger.log("cause", printed.toString())
                resultState.emit(UiState.Completed(cause != null))
            }.collect {
                // The list is forwarded as received, so an empty list still arrives as a success
                // rather than an error.
                categoryListFlow.emit(it)
            }
        }
    }

    /**
     * 收藏商家和spu
     * @param businessType Int 收藏类型
     * @param businessId Int 收藏目标id
     * @param merchantId Int 商铺id
     * @param status Boolean 收藏状态
     */
    fun favoriteEdit(
        businessType: Int,
        businessId: Int,
        merchantId: Int,
        status: Boolean
    ) {
        // The Int and Boolean values keep their types inside the Map<String, Any> handed to
        // repo.favoriteEdit.
        val map = mapOf(
            "businessType" to businessType,
            "businessId" to businessId,
            "merchantId" to merchantId,
            "status" to status
        )
        val flow = repo.favoriteEdit(map)
        viewModelScope.launch {
            flow.map { result ->
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }.catch { e ->
                e.printStackTrace()
                val responseThrowable = ThrowableMapper.toResponseThrowable(e)
                Logger.log("exception", responseThrowable.code.toString() + "---" + responseThrowable.errMsg)
                if (responseThrowable.code != 401) {
                    resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                val printed = cause.also { it?.printStackTrace() }
                Logger.log("cause", printed.toString())
                resultState.emit(UiState.Completed(cause != null))
            }.collect {
                // Only the moment of success is published. Two successes within the same
                // millisecond emit equal values, which a SharedFlow still delivers as separate
                // events.
                timeFlow.emit(System.currentTimeMillis())
            }
        }
    }
}
