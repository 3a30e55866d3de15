/*
 * Loads a store's details, its paged goods and its report categories, and sends attention toggles
 * and reports, all through StoreHomeRepo. Every public method takes a flow from the repository,
 * unwraps each ApiResult inside viewModelScope and passes the payload to its own
 * MutableSharedFlow. All methods share resultState from the base class for loading, error and
 * completion signals, so overlapping calls interleave their Loading and Completed events. No
 * method depends on another having run first.
 */
package com.media.hvfp.mall.store.vm

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.DictEntity
import com.media.hvfp.mall.entity.FlowEventEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.entity.consumer.OtherMerchantInfoEntity
import com.media.hvfp.mall.store.repo.StoreHomeRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.Logger as LogUtil
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.UiState
import javax.inject.Inject

@HiltViewModel
class StoreHomeVM @Inject constructor(private val repo: StoreHomeRepo) : BaseViewModel() {
    /**
     * Created with no replay, so a value emitted while nothing is collecting is dropped; the UI
     * has to be collecting before the matching load call finishes.
     */
    val merchantInfoFlow = MutableSharedFlow<OtherMerchantInfoEntity>()

    val goodsPageFlow = MutableSharedFlow<PageEntity<GoodsEntity>>()

    val attentionFlow = MutableSharedFlow<FlowEventEntity<Boolean>>()

    val dictListFlow = MutableSharedFlow<List<DictEntity>>()

    /**
     * Receives the submitReport result after it is converted to Long.
     */
    val countFlow = MutableSharedFlow<Long>()
    /**
     * 商品列表
     */
    fun loadGoods(keyword: String?, merchantId: Int, pageNo: Int, pageSize: Int) {
        val goodsFlow = repo.storeGoodsList(
            keyword = keyword, merchantId = merchantId,
            pageNo = pageNo, pageSize = pageSize
        )
        // The collection runs in viewModelScope, so it is cancelled when the view model is
        // cleared, and each call starts its own coroutine.
        viewModelScope.launch {
            // Operator order matters: catch sits above onStart and onCompletion, so it handles
            // only failures from the repository flow or this map step, including the
            // ServerException thrown for ApiResult.Error.
            goodsFlow.map {
                // unwrap the response, failing with the server's code and message
                when (it) {
                    is ApiResult.Success -> it.data
                    is ApiResult.Error -> throw ServerException(it.code, it.msg)
                }
            }.catch {
                it.printStackTrace()
                // Maps any throwable to a code and message; a 401 is only logged and never becomes
                // UiState.Error, while any other code, such as 500, is emitted with its message.
                val error = ThrowableMapper.toResponseThrowable(it)
                LogUtil.d("exception", error.code.toString() + "---" + error.errMsg)
                if (error.code != 401) {
                    resultState.emit(UiState.Error(error.code, error.errMsg))
                }
            }.onStart {
                // Emitted before the repository flow is collected, so Loading comes before any
                // data or error for this call.
                resultState.emit(UiState.Loading(true))
            }.onCompletion {
                LogUtil.d("cause", it?.stackTraceToString().toString())
                // Because catch has already absorbed upstream failures, the cause is null after a
                // handled error as well; Completed(true) appears only when collection is cancelled
                // or the collector itself throws.
                resultState.emit(UiState.Completed(it != null))
            }.collectLatest {
                // collectLatest cancels a still-running emit for an earlier value once a newer
                // value arrives.
                goodsPageFlow.emit(it)
            }
        }
    }


    /**
     * 店铺关注
     */
    fun toggleAttention(
        businessType: Int, businessId: Int,
        merchantId: Int, status: Boolean
    ) {
        // The map is handed to attentionStore as it is; status is the requested new state rather
        // than the current one.
        val params = mutableMapOf<String, Any>()
        params["businessType"] = businessType
        params["businessId"] = businessId
        params["merchantId"] = merchantId
        params["status"] = status
        val attentionResult = repo.attentionStore(params)
        viewModelScope.launch {
            attentionResult.map {
                when (it) {
                    is ApiResult.Success -> it.data
                    is ApiResult.Error -> throw ServerException(it.code, it.msg)
                }
            }.catch {
                it.printStackTrace()
                val error = ThrowableMapper.toResponseThrowable(it)
                LogUtil.d("exception", error.code.toString() + "---" + error.errMsg)
                if (error.code != 401) {
                    resultState.emit(UiState.Error(error.code, error.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion {
                LogUtil.d("cause", it?.stackTraceToString().toString())
                resultState.emit(UiState.Completed(it != null))
            }.collectLatest {
                // Emits the requested status, not the response data, paired with the current time
                // in milliseconds.
                attentionFlow.emit(FlowEventEntity(status, System.currentTimeMillis()))
            }
        }
    }


    /**
     * 投诉
     */
    fun submitReport(businessType: Int, businessId: Int, typeCode: String) {
        // Arguments go to the repository one by one rather than as a map, as toggleAttention does.
        val reportResult = repo.submitReport(businessType, businessId, typeCode)
        viewModelScope.launch {
            reportResult.map {
                when (it) {
                    is ApiResult.Success -> it.data
                    is ApiResult.Error -> throw ServerException(it.code, it.msg)
                }
            }.catch {
                it.printStackTrace()
                val error = ThrowableMapper.toResponseThrowable(it)
                LogUtil.d("exception", error.code.toString() + "---" + error.errMsg)
                if (error.code != 401) {
                    resultState.emit(UiState.Error(error.code, error.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion {
                LogUtil.d("cause", it?.stackTraceToString().toString())
                resultState.emit(UiState.Completed(it != null))
            }.collectLatest {
                // The response payload is converted with toLong before it is emitted.
                countFlow.emit(it.toLong())
            }
        }
    }


    /**
     * 获取投诉分类
     */
    fun loadDictList(pageNo: Int, pageSize: Int) {
        // pageNo and pageSize are not passed on, since report() is called with no arguments.
        val dictResult = repo.report()
        viewModelScope.launch {
            dictResult.map {
                when (it) {
                    is ApiResult.Success -> it.data
                    is ApiResult.Error -> throw ServerException(it.code, it.msg)
                }
            }.catch {
                it.printStackTrace()
                val error = ThrowableMapper.toResponseThrowable(it)
                LogUtil.d("exception", error.code.toString() + "---" + error.errMsg)
                if (error.code != 401) {
                    resultState.emit(UiState.Error(error.code, error.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion {
                LogUtil.d("cause", it?.stackTraceToString().toString())
                resultState.emit(UiState.Completed(it != null))
            }.collectLatest {
                dictListFlow.emit(it)
            }
        }
    }


    /**
     * 店铺信息
     */
    fun loadStoreDetails(merchantId: Int) {
        // Runs the same pipeline as loadGoods; a successful response ends up in merchantInfoFlow.
        val detailsResult = repo.storeDetails(merchantId)
        viewModelScope.launch {
            detailsResult.map {
                when (it) {
                    is ApiResult.Success -> it.data
                    is ApiResult.Error -> throw ServerException(it.code, it.msg)
                }
            }.catch {
                it.printStackTrace()
                val error = ThrowableMapper.toResponseThrowable(it)
                LogUtil.d("exception", error.code.toString() + "---" + error.errMsg)
                if (error.code != 401) {
                    resultState.emit(UiState.Error(error.code, error.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion {
                LogUtil.d("cause", it?.stackTraceToString().toString())
                resultState.emit(UiState.Completed(it != null))
            }.collectLatest {
                merchantInfoFlow.emit(it)
            }
        }
    }
}
