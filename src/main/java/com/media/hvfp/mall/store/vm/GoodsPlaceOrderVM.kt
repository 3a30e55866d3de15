/*
 * Backs the goods order page: loadPayChannels, loadPickupPoints and loadOrderSettlement each hand
 * a repo flow to launchForResult and re-emit its payload on their own shared flow. createOrder
 * chains two requests, creating the order and then submitting payment for its pay order, and
 * reports errors and completion through resultState. The shared flows are created without replay,
 * so a value emitted while nothing collects is dropped; screens must subscribe before calling the
 * loaders.
 */
package com.media.hvfp.mall.store.vm

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.media.hvfp.mall.entity.consumer.LocalGoodsInfoEntity
import com.media.hvfp.mall.entity.consumer.PickupPointEntity
import com.media.hvfp.mall.entity.consumer.SettlementEntity
import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import com.media.hvfp.mall.store.repo.StoreRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ThrowableMapper as ErrorMapping
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.UiState

@HiltViewModel
class GoodsPlaceOrderVM @Inject constructor(
    val repo: StoreRepo,
    val gson: Gson
) : BaseViewModel() {

    /**
     * 结算数据
     */
    val settlementFlow = MutableSharedFlow<SettlementEntity>()

    /**
     * 提货点
     */
    val pickupPointsFlow = MutableSharedFlow<List<PickupPointEntity>>()

    /**
     * 支付渠道列表
     */
    val payChannelsFlow = MutableSharedFlow<List<String>>()

    /**
     * 提交订单结果
     */
    val submitResultFlow = MutableSharedFlow<SubmitOrderResultEntity>()

    /**
     * 请求支付渠道
     */
    fun loadPayChannels(appId: Int) {
        launchForResult(repo.getPayChannel(appId)) { payChannelsFlow.emit(it) }
    }

    /**
     * 下单
     */
    fun createOrder(channel: String, param: String) {
        viewModelScope.launch {
            // Set when the createOrder result arrives and read after submitOrder returns, so the
            // submit result carries the id of the order it paid for.
            var orderId = 0
            // Error results are turned into ServerException so the catch below handles them like
            // network failures.
            repo.createOrder(param).map {
                when (it) {
                    is ApiResult.Success -> it.payload

                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }

            }.flowOn(Dispatchers.IO)
                .catch {
                    // After catch handles a failure the flow ends without a value, so
                    // flatMapConcat never runs and no payment is submitted.
                    val responseThrowable = ErrorMapping.toResponseThrowable(it)
                    resultState.emit(UiState.Error(code = responseThrowable.code, msg = responseThrowable.errMsg))
                }
                .onCompletion { cause: Throwable? ->
                    resultState.emit(UiState.Completed(cause != null))
                }
                .flatMapConcat { orderInfo ->
                    orderId = orderInfo.id
                    // Pays the pay order of the created order; its errors are handled here as
                    // well.
                    val payParams = mapOf("id" to orderInfo.payOrderId, "channelCode" to channel, "displayMode" to "app")
                    // The body is Gson JSON such as
                    // {"id":payOrderId,"channelCode":channel,"displayMode":"app"}, sent with the
                    // pay order id rather than the order id.
                    repo.submitOrder(gson.toJson(payParams)).map {
                        when (it) {
                            is ApiResult.Success -> it.payload

                            is ApiResult.Error -> throw ServerException(it.code, it.message)
                        }

                    }.flowOn(Dispatchers.IO)
                        .catch {
                            val responseThrowable = ErrorMapping.toResponseThrowable(it)
                            resultState.emit(UiState.Error(code = responseThrowable.code, msg = responseThrowable.errMsg))
                        }
                        .onCompletion { cause: Throwable? ->
                            resultState.emit(UiState.Completed(cause != null))
                        }
                }
                .collectLatest {
                    // The submit response is given the order id taken from the createOrder step
                    // before it is published.
                    it.id = orderId
                    // orderId is still 0 only if no create result was mapped, which cannot happen
                    // on this path since the submit stage runs only per created order.
                    submitResultFlow.emit(it)
                }
        }
    }

    /**
     * 提货点
     */
    fun loadPickupPoints(merchantId: Int) {
        launchForResult(repo.goodsPickupPoint(merchantId)) { pickupPointsFlow.emit(it) }
    }

    /**
     * 请求结算
     */
    fun loadOrderSettlement(
        combinationActivityId: Int,
        combinationHeadId: Int,
        deliveryType: Int,
        addressId: Int,
        items: List<LocalGoodsInfoEntity>
    ) {
        // Zero means "not set" for the address and group-buy ids, so those keys are left out
        // rather than sent as 0.
        val params = mutableMapOf<String, Any>()

        if (addressId != 0) params["addressId"] = addressId
        params["deliveryType"] = deliveryType
        // items are serialized by Gson as a JSON array of their fields, e.g. addressId=0,
        // deliveryType=2 and both ids 0 give {"deliveryType":2,"items":[...]}.
        params["items"] = items
        if (combinationActivityId != 0) {
            params["combinationActivityId"] = combinationActivityId
        }
        if (combinationHeadId != 0) {
            params["combinationHeadId"] = combinationHeadId
        }

        // The settlement payload is published unchanged on settlementFlow for the page to render.
        launchForResult(
            repo.getOrderSettlement(gson.toJson(params))
        ) { settlementFlow.emit(it) }
    }
}
