/*
 * Turns each mall API call into a cold Flow that emits one ApiResult built from the server's
 * HttpResponse. Every public method hands a suspend lambda to handleResponse, so nothing is sent
 * until the flow is collected, and each new collection sends the request again. Methods that take
 * a String pass it through toJsonBody as the request body, while favoriteGoods first serializes
 * its map with Gson.
 */
package com.media.hvfp.mall.store.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.CreateOrderInfoEntity
import com.media.hvfp.mall.entity.consumer.GetDetailEntity
import com.media.hvfp.mall.entity.consumer.GetheadlistEntity
import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.entity.consumer.GoodsReceiveAddress
import com.media.hvfp.mall.entity.consumer.PickupPointEntity
import com.media.hvfp.mall.entity.consumer.RecommendBannerEntity
import com.media.hvfp.mall.entity.consumer.SettlementEntity
import com.media.hvfp.mall.entity.consumer.StoreCardEntity
import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger as LogUtil
import org.almenex.hvfp.base.entity.HttpResponse
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult
import java.util.Collections
import javax.inject.Inject
import kotlin.reflect.full.isSubclassOf

class GroupBuyingRepo @Inject constructor(api: MallApiService,gson: Gson):BaseRepository(){
    val api = api
    val gson = gson

    /**
     * params must already be JSON text, because it is wrapped as the request body without further
     * serialization.
     */
    fun submitOrder(params: String): Flow<ApiResult<SubmitOrderResultEntity>> = handleResponse{
        api.submitPayOrder(toJsonBody(params))
    }

    fun getBanner(type:Int): Flow<ApiResult<List<RecommendBannerEntity>>> = handleResponse{
        api.getBannerList(type)
    }

    fun getPayChannel(orderId:Int): Flow<ApiResult<List<String>>> = handleResponse{
        api.getEnabledPayChannelCodes(orderId)
    }

    fun getStoreCard(storeId:Int): Flow<ApiResult<List<StoreCardEntity>>> = handleResponse{
        api.getCombinationActivityList(storeId)
    }

    fun getheadlist(activityId:Int): Flow<ApiResult<List<GetheadlistEntity>>> = handleResponse{
        api.getCombinationHeadList(activityId)
    }

    fun getGroupPurchaseGetDetail(id:Int): Flow<ApiResult<GetDetailEntity>> = handleResponse{
        api.getCombinationActivityDetail(id)
    }

    fun createOrder(params: String): Flow<ApiResult<CreateOrderInfoEntity>> = handleResponse{
        api.createOrder(toJsonBody(params))
    }

    fun shippingAddress(): Flow<ApiResult<List<GoodsReceiveAddress>>> = handleResponse{
        api.getAddressList()
    }

    /**
     * The repo takes storeId first, but the API receives the arguments in the order page, size,
     * storeId.
     */
    fun storeRecommendGoods(storeId:Int,page:Int,size:Int): Flow<ApiResult<PageEntity<GoodsEntity>>> = handleResponse{
        api.getRecommendedGoodsForSpu(page,size,storeId)
    }

    fun getOrderSettlement(param: String): Flow<ApiResult<SettlementEntity>> = handleResponse{
        api.settleOrder(toJsonBody(param))
    }

    fun goodsPickupPoint(storeId: Int): Flow<ApiResult<List<PickupPointEntity>>> = handleResponse {
        api.getPickupPointList(storeId)
    }

    fun goodsDetails(goodsId: Int): Flow<ApiResult<GoodsDetailsEntity>> = handleResponse {
        api.getGoodsDetail(goodsId)
    }

    /**
     * The map is turned into JSON by the injected Gson, so its values must be types Gson can
     * serialize.
     */
    fun favoriteGoods(params: Map<String, Any>): Flow<ApiResult<Int>> = handleResponse {
        api.editFavorite(toJsonBody(gson.toJson(params)))
    }

    // Runs the request and emits Success with its data when code is 0, otherwise Error with code and message.
    private inline fun <reified T : Any> handleResponse(crossinline request: suspend () -> HttpResponse<T>): Flow<ApiResult<T>> = flow {
        // The request runs inside the flow builder and is not wrapped in a catch, so a thrown
        // exception reaches the collector instead of becoming an Error.
        val response = request()
        LogUtil.d("handResForResponse", "handResForResponse:" + response.code)
        if (response.code == 0) {
            // Only the erased class is checked, so for T = List<RecommendBannerEntity> this is
            // true whatever the element type.
            val isList = T::class.isSubclassOf(List::class)
            if (response.data == null) {
                if (!isList) {
                    // Missing data is replaced by an instance from a constructor whose parameters are all optional
                    val constructor = T::class.constructors.firstOrNull { ctor ->
                        ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                    }
                    // callBy with an empty map fills every parameter from its default, so a class
                    // with all-default parameters yields an instance with default fields. If no
                    // such constructor exists, data stays null and Success carries null.
                    response.data = constructor?.callBy(emptyMap())
                } else {
                    // List types get an empty list, so collectors see an empty list rather than
                    // null.
                    response.data = Collections.EMPTY_LIST as T
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            // Any non-zero code becomes Error, and the response data is not passed on.
            emit(ApiResult.Error(response.code, response.msg))
        }
    }
}
