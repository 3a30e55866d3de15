/*
 * Wraps each order endpoint in a cold Flow that calls the API once per collection, logs the
 * response code and emits a Success with the payload or an Error with the server code and message.
 * Code 0 is the only success code. On success, a null payload is first replaced through
 * defaultData. Nothing is requested until the flow is collected.
 */
package com.media.hvfp.mall.store.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsAfterSalesEntity
import com.media.hvfp.mall.entity.consumer.OrderEntity
import javax.inject.Inject
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult

class MyOrderRepo @Inject constructor(
    private val api: MallApiService,
    private val gson: Gson
) : BaseRepository() {
    fun getOrderList(status: Int, pageNo: Int, pageSize: Int):
            Flow<ApiResult<PageEntity<OrderEntity>>> {
        // The query map is built eagerly, outside the flow, so every collection sends the same
        // parameters. Status -1 adds no filter: pageNo 1, pageSize 10 sends only those two keys,
        // while status 30 also sends status=30 and commentStatus=false.
        val map = mutableMapOf<String, Any>()
        if (status != -1) {
            if (status == 30) {
                map["commentStatus"] = false
            }
            map["status"] = status
        }
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        return flow {
            val response = api.getOrderPage(map)
            Logger.i("handResForResponse", "handResForResponse:${response.code}")
            if (response.code == 0) {
                if (response.data == null) {
                    // PageEntity takes the constructor branch of defaultData; if no constructor
                    // qualifies, the Success still carries null.
                    response.data = defaultData<PageEntity<OrderEntity>>()
                }
                emit(ApiResult.Success(response.data))
            } else {
                // On error the payload is ignored and only the code and message reach the
                // collector.
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

    fun cancelOrder(
        id: Int
    ): Flow<ApiResult<Boolean>> {
        return flow {
            val response = api.cancelOrder(id)
            Logger.i("handResForResponse", "handResForResponse:${response.code}")
            if (response.code == 0) {
                if (response.data == null) {
                    // Boolean is not a List, so this also goes through the constructor search and
                    // may leave the value null.
                    response.data = defaultData<Boolean>()
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

    fun getPayChannel(appId: Int): Flow<ApiResult<List<String>>> {
        return flow {
            val response = api.getEnabledPayChannelCodes(appId)
            Logger.i("handResForResponse", "handResForResponse:${response.code}")
            if (response.code == 0) {
                if (response.data == null) {
                    // List<String> takes the list branch, so success always emits at least an
                    // empty list here.
                    response.data = defaultData<List<String>>()
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

    fun confirmReceiveGoods(
        id: Int
    ): Flow<ApiResult<Boolean>> {
        return flow {
            val response = api.receiveOrder(id)
            Logger.i("handResForResponse", "handResForResponse:${response.code}")
            if (response.code == 0) {
                if (response.data == null) {
                    response.data = defaultData<Boolean>()
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

    fun getAfterSaleOrder(
        pageNo: Int, pageSize: Int
    ): Flow<ApiResult<PageEntity<GoodsAfterSalesEntity>>> {
        return flow {
            val response = api.getAfterSalePage(pageNo, pageSize)
            Logger.i("handResForResponse", "handResForResponse:${response.code}")
            if (response.code == 0) {
                if (response.data == null) {
                    response.data = defaultData<PageEntity<GoodsAfterSalesEntity>>()
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

    // Stand-in for a missing payload: an empty list for list types, otherwise an
    // instance built through the first constructor whose parameters are all optional.
    private inline fun <reified T : Any> defaultData(): T? {
        // T is reified, so this tests the actual type argument; List itself and any subtype count.
        val isList = T::class.isSubclassOf(List::class)
        return if (isList) {
            // The element type is erased at runtime, and an empty list holds no element that could
            // mismatch after the cast.
            emptyList<Any>() as T
        } else {
            // A constructor with zero parameters qualifies, because all() is true on an empty
            // list. callBy with an empty map lets each parameter take its default. When none
            // qualifies, firstOrNull yields null and so does the function.
            T::class.constructors
                .firstOrNull { constructor -> constructor.parameters.all { it.isOptional } }
                ?.callBy(emptyMap())
        }
    }
}
