/*
 * Wraps the mall API's order endpoints (pay channels, order details, order submission, express
 * tracking, per-item comments and receipt confirmation) as cold Flows of ApiResult. Each method
 * builds a flow that, only when collected, calls one MallApiService function, logs the response
 * code and branches on it. Code 0 emits a single Success, and any other code emits a single Error
 * carrying the server code and message. On success, a null payload is first replaced with a
 * default: an empty list, an object built by reflection, or true. The methods share no mutable
 * state beyond the injected service.
 */
package com.media.hvfp.mall.store.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.consumer.GoodsOrderDetailsEntity
import com.media.hvfp.mall.entity.consumer.OrderExpressInfoEntity
import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import java.util.Collections
import javax.inject.Inject
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult

class OrderDetailsRepo @Inject constructor(
    private val api: MallApiService,
    private val gson: Gson,
) : BaseRepository() {


    /**
     * 获取可用的支付渠道
     */
    fun getPayChannel(appId: Int): Flow<ApiResult<List<String>>> {
        // The request is deferred: nothing is sent until a collector subscribes, and each new
        // collection repeats the network call.
        return flow<ApiResult<List<String>>> {
            // The builder has no try/catch, so an exception thrown by the call propagates to the
            // collector instead of becoming an Error.
            val response = api.getEnabledPayChannelCodes(appId)
            Logger.d("handResForResponse", "handResForResponse:" + response.code)
            // Only code 0 counts as success; for example, code 5 skips payload handling and goes
            // straight to the Error branch.
            if (response.code == 0) {
                // With List as the target this check is true, so the empty-list branch below is
                // the one taken.
                val isList = List::class.isSubclassOf(List::class)
                // data 为空时：列表类型给空列表，其他类型尝试用无参（或全默认参数）构造创建默认值
                if (response.data == null) {
                    if (!isList) {
                        // Picks the first constructor callable with no arguments, either
                        // parameterless or with every parameter defaulted; if none qualifies the
                        // result is null.
                        val constructor = List::class.constructors.firstOrNull { function ->
                            function.parameters.isEmpty() || function.parameters.all { it.isOptional }
                        }
                        // callBy with an empty map lets Kotlin fill each optional parameter with
                        // its declared default value.
                        response.data = constructor?.callBy(emptyMap()) as List<String>?
                    } else {
                        response.data = Collections.EMPTY_LIST as List<String>
                    }
                }
                // After the default step the channel list is non-null: an absent list arrives as
                // an empty list.
                emit(ApiResult.Success(response.data))
            } else {
                // The server code and message are passed on as received, with no retry or
                // remapping here.
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

    /**
     * 获取商品订单详情
     */
    fun getOrderDetails(id: Int): Flow<ApiResult<GoodsOrderDetailsEntity>> {
        return flow<ApiResult<GoodsOrderDetailsEntity>> {
            val response = api.getGoodsOrderDetail(id)
            Logger.d("handResForResponse", "handResForResponse:" + response.code)
            if (response.code == 0) {
                // When GoodsOrderDetailsEntity is not a List subtype this is false, and the
                // constructor branch below runs.
                val isList = GoodsOrderDetailsEntity::class.isSubclassOf(List::class)
                // data 为空时：列表类型给空列表，其他类型尝试用无参（或全默认参数）构造创建默认值
                if (response.data == null) {
                    if (!isList) {
                        val constructor = GoodsOrderDetailsEntity::class.constructors.firstOrNull { function ->
                            function.parameters.isEmpty() || function.parameters.all { it.isOptional }
                        }
                        // If no qualifying constructor exists, data stays null and the emitted
                        // Success carries null, so collectors must handle a null payload.
                        response.data = constructor?.callBy(emptyMap())
                    } else {
                        response.data = Collections.EMPTY_LIST as GoodsOrderDetailsEntity
                    }
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

    /***
     * 提交支付订单
     */
    fun submitOrder(params: String): Flow<ApiResult<SubmitOrderResultEntity>> {
        return flow<ApiResult<SubmitOrderResultEntity>> {
            // The caller-built params string becomes the request body through toJsonBody before
            // the submit call.
            val response = api.submitPayOrder(params.toJsonBody())
            Logger.d("handResForResponse", "handResForResponse:" + response.code)
            if (response.code == 0) {
                val isList = SubmitOrderResultEntity::class.isSubclassOf(List::class)
                // data 为空时：列表类型给空列表，其他类型尝试用无参（或全默认参数）构造创建默认值
                if (response.data == null) {
                    if (!isList) {
                        val constructor = SubmitOrderResultEntity::class.constructors.firstOrNull { function ->
                            function.parameters.isEmpty() || function.parameters.all { it.isOptional }
                        }
                        // Same default rule as for order details: without a no-argument or
                        // all-default constructor, Success holds null.
                        response.data = constructor?.callBy(emptyMap())
                    } else {
                        response.data = Collections.EMPTY_LIST as SubmitOrderResultEntity
                    }
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

    /**
     * 获取订单物流
     */
    fun getExpressTackList(id: Int): Flow<ApiResult<List<OrderExpressInfoEntity>>> {
        return flow<ApiResult<List<OrderExpressInfoEntity>>> {
            val response = api.getExpressTrackList(id)
            Logger.d("handResForResponse", "handResForResponse:" + response.code)
            if (response.code == 0) {
                val isList = List::class.isSubclassOf(List::class)
                // data 为空时：列表类型给空列表，其他类型尝试用无参（或全默认参数）构造创建默认值
                if (response.data == null) {
                    if (!isList) {
                        val constructor = List::class.constructors.firstOrNull { function ->
                            function.parameters.isEmpty() || function.parameters.all { it.isOptional }
                        }
                        response.data = constructor?.callBy(emptyMap()) as List<OrderExpressInfoEntity>?
                    } else {
                        // An order with no tracking data therefore yields Success with an empty
                        // list rather than null.
                        response.data = Collections.EMPTY_LIST as List<OrderExpressInfoEntity>
                    }
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

    /**
     *  获取某个订单的评论
     */
    fun goodsOrderComment(orderItemId: Int): Flow<ApiResult<ProductDetailsReviewEntity>> {
        return flow<ApiResult<ProductDetailsReviewEntity>> {
            // Keyed by the order item id, not by the order id that the other methods take.
            val response = api.getCommentByOrderItemId(orderItemId)
            Logger.d("handResForResponse", "handResForResponse:" + response.code)
            if (response.code == 0) {
                val isList = ProductDetailsReviewEntity::class.isSubclassOf(List::class)
                // data 为空时：列表类型给空列表，其他类型尝试用无参（或全默认参数）构造创建默认值
                if (response.data == null) {
                    if (!isList) {
                        val constructor = ProductDetailsReviewEntity::class.constructors.firstOrNull { function ->
                            function.parameters.isEmpty() || function.parameters.all { it.isOptional }
                        }
                        // A missing comment becomes a default-constructed
                        // ProductDetailsReviewEntity when one can be built; otherwise it stays
                        // null.
                        response.data = constructor?.callBy(emptyMap())
                    } else {
                        response.data = Collections.EMPTY_LIST as ProductDetailsReviewEntity
                    }
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

    /**
     * 确认收货
     */
    fun confirmReceiveGoods(id: Int): Flow<ApiResult<Boolean>> {
        return flow<ApiResult<Boolean>> {
            val response = api.receiveOrder(id)
            Logger.d("handResForResponse", "handResForResponse:" + response.code)
            if (response.code == 0) {
                // Boolean is not a List subtype, so this is false and the true default applies.
                val isList = Boolean::class.isSubclassOf(List::class)
                // data 为空时：列表类型给空列表，Boolean 给 true（kotlin.Boolean 无可调用的构造函数）
                if (response.data == null) {
                    if (!isList) {
                        // Collectors cannot tell a server-sent true from an omitted payload; both
                        // arrive as Success(true).
                        response.data = true
                    } else {
                        response.data = Collections.EMPTY_LIST as Boolean
                    }
                }
                emit(ApiResult.Success(response.data))
            } else {
                // Any nonzero code, including a rejected confirmation, surfaces here rather than
                // as Success(false).
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }
}
