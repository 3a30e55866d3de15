/*
 * Loads group-buying goods data through the repo and republishes each result on its own shared
 * flow, while reporting loading, error and completion on the inherited resultState. Every public
 * method runs the same pipeline: take an ApiResult flow from the repo, unwrap the Success payload
 * or throw on Error, map and report failures, emit Loading before and Completed after, then push
 * each value into the matching flow. Work runs in viewModelScope, so it is cancelled with the view
 * model. These flows have no replay, so a screen must collect a flow before calling its loader, or
 * the emitted value is lost.
 */
package com.media.hvfp.mall.store.vm

import androidx.lifecycle.viewModelScope
import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import com.google.gson.Gson
import com.media.hvfp.mall.entity.FlowEventEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GetDetailEntity
import com.media.hvfp.mall.entity.consumer.GetheadlistEntity
import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.entity.consumer.GoodsReceiveAddress
import com.media.hvfp.mall.store.repo.GroupBuyingRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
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
 * Hilt constructs this view model and supplies both the repository and the Gson instance.
 */
@HiltViewModel
class GroupBuyingGoodsDetailsVM @Inject constructor(
    val repo: GroupBuyingRepo,
    val gson: Gson
) : BaseViewModel() {

    /**
     * Created with default settings: no replay and no buffer, so emit waits for current collectors
     * and is dropped when none are subscribed.
     */
    val goodsDetailsFlow = MutableSharedFlow<GoodsDetailsEntity>()
    val detailFlow = MutableSharedFlow<GetDetailEntity>()
    val headlistFlow = MutableSharedFlow<List<GetheadlistEntity>>()
    val addressesFlow = MutableSharedFlow<List<GoodsReceiveAddress>>()
    val goodsPageFlow = MutableSharedFlow<PageEntity<GoodsEntity>>()

    /**
     * Carries the favourite state the caller asked for, wrapped in FlowEventEntity, not a value
     * read from the server response.
     */
    val favoriteFlow = MutableSharedFlow<FlowEventEntity<Boolean>>()

    //推荐商品
    fun getStoreGoods(spuId: Int, pageNo: Int, pageSize: Int) {
        val flow = repo.storeRecommendGoods(spuId, pageNo, pageSize)
        viewModelScope.launch {
            // Throwing here sends an error result into the catch below, so one handler covers both
            // server errors and transport exceptions.
            flow.map { result ->
                // 成功取出数据，失败转为 ServerException
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }.catch { e ->
                e.printStackTrace()
                // The mapper turns any throwable into a code and message pair. Code 401 is only
                // logged and never becomes UiState.Error, so the screen shows no error for it.
                ErrorMapping.toResponseThrowable(e).also {
                    Logger.log("exception", "${it.code}---${it.errMsg}")
                    if (it.code != 401) {
                        resultState.emit(UiState.Error(it.code, it.errMsg))
                    }
                }
            }.onStart {
                // This runs before the repo flow is collected, so the loading state always comes
                // before any data or error.
                resultState.emit(UiState.Loading(true))
            }.onCompletion { e ->
                Logger.log("cause", e?.also {
                    it.printStackTrace()
                }.toString())
                // Catch sits upstream, so a handled server error still ends here with e null and
                // emits Completed(false). A non-null e comes from cancellation or a failure inside
                // collect, for example viewModelScope being cleared mid-request.
                if (e != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.collect {
                // Suspends until every current subscriber of goodsPageFlow has taken the page.
                goodsPageFlow.emit(it)
            }
        }
    }

    /**
     * 商品收藏
     */
    fun favoriteGoods(businessType: Int, businessId: Int, merchantId: Int, status: Boolean) {
        // The request body is a map keyed by field name, and status goes in as a Boolean rather
        // than a number.
        val flow = repo.favoriteGoods(
            mapOf(
                "businessType" to businessType,
                "businessId" to businessId,
                "merchantId" to merchantId,
                "status" to status
            )
        )
        viewModelScope.launch {
            flow.map { result ->
                // 成功取出数据，失败转为 ServerException
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }.catch { e ->
                e.printStackTrace()
                ErrorMapping.toResponseThrowable(e).also {
                    Logger.log("exception", "${it.code}---${it.errMsg}")
                    if (it.code != 401) {
                        resultState.emit(UiState.Error(it.code, it.errMsg))
                    }
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { e ->
                Logger.log("cause", e?.also {
                    it.printStackTrace()
                }.toString())
                if (e != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.collect {
                // The payload is ignored and the status argument is emitted instead. On any error
                // nothing is emitted, so the UI keeps its previous favourite state.
                favoriteFlow.emit(FlowEventEntity(status))
            }
        }
    }

    /**
     * 获取商品详情收货地址列表
     */
    fun getShippingAddress() {
        // Takes no parameters and fetches the receive address list for the goods details screen.
        val flow = repo.shippingAddress()
        viewModelScope.launch {
            flow.map { result ->
                // 成功取出数据，失败转为 ServerException
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }.catch { e ->
                e.printStackTrace()
                ErrorMapping.toResponseThrowable(e).also {
                    Logger.log("exception", "${it.code}---${it.errMsg}")
                    if (it.code != 401) {
                        resultState.emit(UiState.Error(it.code, it.errMsg))
                    }
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { e ->
                Logger.log("cause", e?.also {
                    it.printStackTrace()
                }.toString())
                if (e != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.collect {
                // Emits the whole address list at once, and an empty list is passed through
                // unchanged.
                addressesFlow.emit(it)
            }
        }
    }

    /**
     * 获取商品详情数据
     */
    fun getGoodsDetails(id: Int) {
        // Detail lookup is keyed by the integer id passed by the caller.
        val flow = repo.goodsDetails(id)
        viewModelScope.launch {
            flow.map { result ->
                // 成功取出数据，失败转为 ServerException
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }.catch { e ->
                e.printStackTrace()
                ErrorMapping.toResponseThrowable(e).also {
                    Logger.log("exception", "${it.code}---${it.errMsg}")
                    if (it.code != 401) {
                        resultState.emit(UiState.Error(it.code, it.errMsg))
                    }
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { e ->
                Logger.log("cause", e?.also {
                    it.printStackTrace()
                }.toString())
                if (e != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.collect {
                // Each successful details payload reaches subscribers of goodsDetailsFlow only if
                // they are already collecting.
                goodsDetailsFlow.emit(it)
            }
        }
    }

    /**
     * Loads the group-purchase detail for spuId and publishes it on detailFlow. It uses the same
     * loading and error reporting as the other loaders.
     */
    fun getGetDetailStoreGoods(spuId: Int) {
        // Uses the same spuId as the recommendation request, but targets the group-purchase detail
        // endpoint.
        val flow = repo.getGroupPurchaseGetDetail(spuId)
        viewModelScope.launch {
            flow.map { result ->
                // 成功取出数据，失败转为 ServerException
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }.catch { e ->
                e.printStackTrace()
                ErrorMapping.toResponseThrowable(e).also {
                    Logger.log("exception", "${it.code}---${it.errMsg}")
                    if (it.code != 401) {
                        resultState.emit(UiState.Error(it.code, it.errMsg))
                    }
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { e ->
                Logger.log("cause", e?.also {
                    it.printStackTrace()
                }.toString())
                if (e != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.collect {
                detailFlow.emit(it)
            }
        }
    }

    /**
     * Loads the head list and publishes it on headlistFlow.
     */
    fun getheadlist() {
        // Always passes 0 to the repo, so callers cannot choose this argument.
        val flow = repo.getheadlist(0)
        viewModelScope.launch {
            flow.map { result ->
                // 成功取出数据，失败转为 ServerException
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }.catch { e ->
                e.printStackTrace()
                ErrorMapping.toResponseThrowable(e).also {
                    Logger.log("exception", "${it.code}---${it.errMsg}")
                    if (it.code != 401) {
                        resultState.emit(UiState.Error(it.code, it.errMsg))
                    }
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { e ->
                Logger.log("cause", e?.also {
                    it.printStackTrace()
                }.toString())
                if (e != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.collect {
                // The list is emitted as returned, and with no collector it is dropped like the
                // other flows.
                headlistFlow.emit(it)
            }
        }
    }
}
