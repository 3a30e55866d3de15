/*
 * Runs three TravelHomeRepo requests in viewModelScope coroutines and sends their results to flows
 * the UI collects. Each request unwraps ApiResult in map, turning an Error into a ServerException,
 * so one catch step turns every failure into a UiState.Error on the inherited resultState.
 * Successful payloads go to spuPageFlow or listFlow. A favorite edit only signals success by
 * emitting the current time on timestampFlow. Only favoriteEdit also emits Loading and Completed
 * states; the two list requests report only data or errors.
 */
package com.media.hvfp.mall.travel.viewmodel

import androidx.lifecycle.viewModelScope
import app.error.ThrowableMapper
import logging.Logger
import com.media.hvfp.mall.travel.repo.TravelHomeRepo
import com.media.hvfp.mall.travel.entity.ListByIdsEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.merchants.SpuPageEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.UiState
import javax.inject.Inject

/**
 * The three SharedFlows are created with no replay and no buffer, so a value emitted while nothing
 * is collecting is dropped; the UI has to subscribe before calling the matching method.
 */
@HiltViewModel
class SecondaryAggregationVM @Inject constructor(val repo: TravelHomeRepo) : BaseViewModel() {

    /**
     * 获取商品列表数据
     */
     val spuPageFlow = MutableSharedFlow<PageEntity<SpuPageEntity>>()

    /**
     * 获取列表信息
     */
     val listFlow = MutableSharedFlow<List<ListByIdsEntity>>()

    /**
     * 编辑商品/商家收藏
     */
    val timestampFlow = MutableSharedFlow<Long>()

    /**
     * 编辑商品/商家收藏
     * businessType 类型
     * businessId  商品/商家id
     * merchantId	商品/商家所属商家id
     * status	收藏状态
     */
    public fun favoriteEdit(businessType: Int, businessId: Int, merchantId: Int, status: Boolean) {
        // Keys and boxed values are passed unchanged to repo.favoriteEdit; status stays a Boolean
        // while the three ids are Ints.
        val map = mapOf("businessType" to businessType, "businessId" to businessId, "merchantId" to merchantId, "status" to status)
        viewModelScope.launch {
            repo.favoriteEdit(map)
                .map {
                    when (it) {
                        is ApiResult.Success -> {
                            // The payload itself is discarded later; the collector only uses the
                            // fact that the request succeeded.
                            it.payload
                        }
                        is ApiResult.Error -> {
                            throw ServerException(it.code, it.errorMsg)
                        }
                    }
                }
                .onStart {
                    /** 加载状态 **/
                    resultState.emit(UiState.Loading(true))
                }.catch { e ->
                    e.printStackTrace()
                    // Both transport failures and the ServerException thrown in map arrive here
                    // and are mapped to a code and message before being logged.
                    val responseThrowable = ThrowableMapper.toResponseThrowable(e)
                    Logger.d("exception",responseThrowable.code.toString()+"---"+responseThrowable.errMsg);
                    /** 记录错误码 **/
                    responseThrowable?.also {
                        // 非401错误才发出错误状态
                        if (it.code != 401) {
                            // A 401 is only logged, so resultState gets no Error for it, yet
                            // onCompletion still emits Completed afterwards.
                            resultState.emit(UiState.Error(it.code, it.errMsg))
                        }
                    }
                }.onCompletion { cause ->
                    Logger.d("cause", cause?.let { it.stackTraceToString() }.toString());
                    cause?.let {
                        // Because catch sits above this step, a failed request that was caught
                        // reaches here with a null cause and yields Completed(false). A non-null
                        // cause comes only from cancellation or from a failure inside the
                        // collector.
                        resultState.emit(UiState.Completed(true))
                    } ?: resultState.emit(UiState.Completed(false))

                }.collect {
                    // A fresh timestamp per success gives each repeated edit its own distinct
                    // emission.
                    timestampFlow.emit(System.currentTimeMillis())
                }

        }
    }

    /**
     * 获取商家spu分页列表
     */
    public fun storeGoodsList(categoryId: Int, pageNo: Int, pageSize: Int,lat:String,lng:String) {
        viewModelScope.launch {
            // pageNo and pageSize are passed straight through, so the caller tracks which page
            // comes next; lat and lng stay strings.
            repo.getLnglatSpuGoodsList(categoryId, pageNo, pageSize,lat,lng)
                .map {
                    when (it) {
                        is ApiResult.Success -> {
                            it.payload
                        }
                        is ApiResult.Error -> {
                            // The catch below turns the exception into an Error state.
                            throw ServerException(it.code, it.errorMsg)
                        }
                    }
                }.catch { e ->
                    val responseThrowable = ThrowableMapper.toResponseThrowable(e)
                    // No Loading or Completed state is emitted for this request, so resultState
                    // shows only its failures.
                    resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
                }.collect {
                    // Each page is emitted on its own; the ViewModel keeps no record of earlier
                    // pages.
                    spuPageFlow.emit(it)
                }

        }
    }

    /**
     * 根据spuId获取列表数据
     */
    public fun getSpuListFlowData(spuId: Int) {
        viewModelScope.launch {
            // The whole list for one spuId arrives as a single emission, which is forwarded to
            // listFlow.
            repo.getListByIdsPage(spuId)
                .map {
                    when (it) {
                        is ApiResult.Success -> {
                            it.payload
                        }
                        is ApiResult.Error -> {
                            // The catch below turns the exception into an Error state.
                            throw ServerException(it.code, it.errorMsg)
                        }
                    }
                }.catch { e ->
                    val responseThrowable = ThrowableMapper.toResponseThrowable(e)
                    resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
                }.collect {
                    listFlow.emit(it)
                }

        }
    }


}
