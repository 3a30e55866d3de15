/*
 * Wraps three review endpoints of the API service as cold flows, each emitting one ApiResult per
 * collection. Submitting and editing turn a parameter map into JSON with the injected Gson and
 * pass it through toJsonBody before the call, while reading fetches by order item id. Each flow
 * logs the response code, then maps code 0 to Success and any other code to Error. When a
 * successful response carries null data, a default is filled in first, either through a
 * no-argument constructor or a literal. Nothing is sent until a flow is collected, and collecting
 * again repeats the request.
 */
package com.media.hvfp.mall.travel.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult
import java.util.Collections
import javax.inject.Inject
import kotlin.reflect.full.isSubclassOf

/**
 * The Gson instance is only used to build request bodies; responses come back already parsed from
 * the service.
 */
class CommentRepo @Inject constructor(
    private val apiService: MallApiService,
    private val gson: Gson
) :
    BaseRepository() {

    /**
     * Sends a new review for an order item and emits the Int found in the response data.
     */
    fun submitGoodsComment(params: Map<String, Any?>): Flow<ApiResult<Int>> {
        return flow {
            val json = gson.toJson(params)
            val apiResponse = apiService.createOrderItemComment(toJsonBody(json))
            Logger.d("handResForResponse", "handResForResponse:" + apiResponse.code)
            if (apiResponse.code == 0) {
                // The branch below is picked from the declared result type, so the list fallback
                // runs only when that type is a List.
                val isList = Int::class.isSubclassOf(List::class)
                // Missing data is replaced by a default instance
                if (apiResponse.data == null) {
                    if (!isList) {
                        // Takes the first constructor callable with no arguments, meaning it has
                        // none or all have defaults; if none qualifies, data stays null.
                        val constructor = Int::class.constructors.firstOrNull { c ->
                            c.parameters.isEmpty() || c.parameters.all { it.isOptional }
                        }
                        apiResponse.data = constructor?.callBy(emptyMap())
                    } else {
                        apiResponse.data = Collections.EMPTY_LIST as Int
                    }
                }
                emit(ApiResult.Success(apiResponse.data))
            } else {
                // Any non-zero code lands here, and the server's code and msg are passed on
                // unchanged.
                emit(ApiResult.Error(apiResponse.code, apiResponse.msg))
            }
        }
    }

    /**
     * Loads the review stored for one order item.
     */
    fun goodsOrderComment(orderItemId: Int): Flow<ApiResult<ProductDetailsReviewEntity>> {
        return flow {
            val apiResponse = apiService.getCommentByOrderItemId(orderItemId)
            Logger.d("handResForResponse", "handResForResponse:" + apiResponse.code)
            if (apiResponse.code == 0) {
                val isList = ProductDetailsReviewEntity::class.isSubclassOf(List::class)
                // Missing data is replaced by a default instance
                if (apiResponse.data == null) {
                    if (!isList) {
                        val constructor = ProductDetailsReviewEntity::class.constructors.firstOrNull { c ->
                            c.parameters.isEmpty() || c.parameters.all { it.isOptional }
                        }
                        apiResponse.data = constructor?.callBy(emptyMap())
                    } else {
                        apiResponse.data = Collections.EMPTY_LIST as ProductDetailsReviewEntity
                    }
                }
                emit(ApiResult.Success(apiResponse.data!!))
            } else {
                emit(ApiResult.Error(apiResponse.code, apiResponse.msg))
            }
        }
    }

    /**
     * Sends changes to an existing review; the emitted Boolean is the server's value, or the
     * fallback set below.
     */
    fun modifyGoodsComment(params: Map<String, Any?>): Flow<ApiResult<Boolean>> {
        return flow {
            val json = gson.toJson(params)
            val apiResponse = apiService.updateComment(toJsonBody(json))
            Logger.d("handResForResponse", "handResForResponse:" + apiResponse.code)
            if (apiResponse.code == 0) {
                val isList = Boolean::class.isSubclassOf(List::class)
                // Missing data is replaced by true (kotlin.Boolean has no constructor reflection can call)
                if (apiResponse.data == null) {
                    if (!isList) {
                        apiResponse.data = true
                    } else {
                        apiResponse.data = Collections.EMPTY_LIST as Boolean
                    }
                }
                emit(ApiResult.Success(apiResponse.data))
            } else {
                emit(ApiResult.Error(apiResponse.code, apiResponse.msg))
            }
        }
    }
}
