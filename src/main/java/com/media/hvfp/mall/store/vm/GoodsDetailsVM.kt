/*
 * Loads the data for a goods detail page through StoreRepo and publishes each kind of result on
 * its own shared flow. Every public method builds a repository flow and passes it to
 * launchRequest. launchRequest runs the flow in viewModelScope, turns ApiResult errors into
 * exceptions, and reports loading and error states on resultState from BaseViewModel. Successful
 * data goes out on the matching flow. The follow and favorite calls emit the status they sent, not
 * a response value. Each call starts an independent coroutine, so calls may overlap and need no
 * set order.
 */
package com.media.hvfp.mall.store.vm

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.media.hvfp.mall.entity.FlowEventEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.entity.consumer.GoodsReceiveAddress
import com.media.hvfp.mall.entity.consumer.PickupPointEntity
import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import com.media.hvfp.mall.store.repo.StoreRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ThrowableMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.UiState

@HiltViewModel
class GoodsDetailsVM @Inject constructor(
    val repo: StoreRepo,
    val gson: Gson
) : BaseViewModel() {

    /**
     * These flows have no replay and no buffer. Emit suspends until current collectors take the
     * value, and a value emitted while nothing collects is dropped, so the screen must already be
     * collecting when a request completes.
     */
    val goodsDetails = MutableSharedFlow<GoodsDetailsEntity>()

    val shippingAddresses = MutableSharedFlow<List<GoodsReceiveAddress>>()

    val hotRecommendGoods = MutableSharedFlow<PageEntity<GoodsEntity>>()

    val touristRouteGoods = MutableSharedFlow<PageEntity<GoodsEntity>>()

    val storeGoods = MutableSharedFlow<PageEntity<GoodsEntity>>()

    /**
     * Carries the follow status that was requested, wrapped in FlowEventEntity.
     */
    val attentionEvent = MutableSharedFlow<FlowEventEntity<Boolean>>()

    val pickupPoints = MutableSharedFlow<List<PickupPointEntity>>()

    val goodsComments = MutableSharedFlow<PageEntity<ProductDetailsReviewEntity>>()

    val favoriteEvent = MutableSharedFlow<FlowEventEntity<Boolean>>()

    /**
     * Unwraps each result to its data (errors become a [ServerException]), reports loading
     * and failures through resultState and hands the data to [onSuccess].
     */
    private fun <T> launchRequest(request: Flow<ApiResult<T>>, onSuccess: suspend (T) -> Unit) {
        viewModelScope.launch {
            request
                .map { result ->
                    when (result) {
                        is ApiResult.Success -> result.payload
                        is ApiResult.Error -> throw ServerException(result.code, result.message)
                    }
                }
                .catch { e ->
                    e.printStackTrace()
                    // Handles errors from the repository flow and from the ServerException thrown
                    // above, reducing each to a code and errMsg.
                    val responseThrowable = ThrowableMapper.toResponseThrowable(e)
                    // The log line joins the two parts, so code 500 with message "busy" logs as
                    // "500---busy".
                    Logger.e("exception", responseThrowable.code.toString() + "---" + responseThrowable.errMsg)
                    // 401 is left to the login handling and not shown as an error state
                    if (responseThrowable.code != 401) {
                        resultState.emit(
                            UiState.Error(
                                code = responseThrowable.code,
                                msg = responseThrowable.errMsg
                            )
                        )
                    }
                }
                .onStart { resultState.emit(UiState.Loading(true)) }
                .collect { value ->
                    onSuccess(value)
                    // Runs only after onSuccess returns, so loading stays on while the emit to a
                    // slow collector suspends. A paged result turns loading off once for each
                    // value the repository flow delivers.
                    resultState.emit(UiState.Loading(false))
                }
        }
    }

    fun goodsComment(
        type: Int,
        spuId: Int,
        pageNo: Int,
        pageSize: Int
    ) {
        // The type, page number and page size pass unchanged to the repository.
        launchRequest(repo.goodsDetailsComment(type, spuId, pageNo, pageSize)) {
            goodsComments.emit(it)
        }
    }

    fun goodsPickupPoint(
        merchantId: Int
    ) {
        launchRequest(repo.goodsPickupPoint(merchantId)) {
            pickupPoints.emit(it)
        }
    }
    
    fun getHotRecommendGoods(pageNo: Int, pageSize: Int) {
        launchRequest(repo.getHotGoodsRecommend(pageNo, pageSize)) {
            hotRecommendGoods.emit(it)
        }
    }

    fun getTouristRouteGoods(spuId: Int, pageNo: Int, pageSize: Int) {
        launchRequest(repo.getTouristRouteRecommendGoods(spuId, pageNo, pageSize)) {
            touristRouteGoods.emit(it)
        }
    }

    fun attentionStore(businessType: Int, businessId: Int, merchantId: Int, status: Boolean) {
        // This map is the request body. Its keys are sent as written, and status is the desired
        // follow state rather than a toggle.
        val json = mapOf(
            "businessType" to businessType,
            "businessId" to businessId,
            "merchantId" to merchantId,
            "status" to status
        )
        launchRequest(repo.attentionStore(json)) {
            // Emits only after the request succeeds, echoing the requested status, so collectors
            // can update the UI to match the request.
            attentionEvent.emit(FlowEventEntity(status))
        }
    }

    fun favoriteGoods(businessType: Int, businessId: Int, merchantId: Int, status: Boolean) {
        // Uses the same body shape as attentionStore but goes to the favorite endpoint.
        val json = mapOf(
            "businessType" to businessType,
            "businessId" to businessId,
            "merchantId" to merchantId,
            "status" to status
        )
        launchRequest(repo.favoriteGoods(json)) {
            // Echoes the requested favorite status once the request succeeds.
            favoriteEvent.emit(FlowEventEntity(status))
        }
    }

    fun getStoreGoods(spuId: Int, pageNo: Int, pageSize: Int) {
        launchRequest(repo.storeRecommendGoods(spuId, pageNo, pageSize)) {
            storeGoods.emit(it)
        }
    }

    fun getGoodsDetails(id: Int) {
        launchRequest(repo.goodsDetails(id)) {
            goodsDetails.emit(it)
        }
    }

    fun getShippingAddress() {
        launchRequest(repo.shippingAddress()) {
            shippingAddresses.emit(it)
        }
    }

}
