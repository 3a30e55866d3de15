/*
 * Wraps two paged merchant queries, one for goods and one for tourist routes, as cold flows that
 * emit one ApiResult each time they are collected. Each method calls MallApiService, logs the
 * response code, then branches on it. A null payload on success is replaced by an empty PageEntity
 * when one can be built.
 */
package com.media.hvfp.mall.me.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.entity.consumer.HomeTouristRoteEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger as AppLog
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult
import java.util.Collections
import kotlin.reflect.full.isSubclassOf

class MySendGoodsRepo @Inject constructor(
    val api: MallApiService,
    val gson: Gson
) : BaseRepository() {

    /**
     * 获取我发布的商品
     */
    fun getMySendGoods(merchantId: Int, pageNo: Int, pageSize: Int): Flow<ApiResult<PageEntity<GoodsEntity>>> = flow {
        // The request runs only when the flow is collected, and runs again on every collection.
        // Exceptions are not caught here and reach the collector.
        val response = api.getMerchantGoodsPage(merchantId, pageNo, pageSize)
        AppLog.log("handResForResponse", "handResForResponse:${response.code}")
        // Code 0 is the only success value. Any other code emits Error with the response's code
        // and msg.
        when (response.code) {
            0 -> {
                // Reflection decides how the empty payload is built: a List subtype gets the
                // empty-list branch, and any other type uses a constructor.
                val isList = PageEntity::class.isSubclassOf(List::class)
                // A successful response without data gets an empty instance instead of null
                if (response.data == null) {
                    if (!isList) {
                        // This takes the first constructor callable without arguments. If none
                        // exists, the ?. call leaves data null, and Success then carries null.
                        val constructor = PageEntity::class.constructors.firstOrNull { ctor ->
                            ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                        }
                        // callBy with an empty map gives each optional parameter its default
                        // value.
                        response.data = constructor?.callBy(emptyMap()) as PageEntity<GoodsEntity>?
                    } else {
                        response.data = Collections.EMPTY_LIST as PageEntity<GoodsEntity>
                    }
                }
                emit(
                    ApiResult.Success(
                        response.data
                    )
                )
            }
            else -> emit(ApiResult.Error(response.code, response.msg))
        }
    }

    /**
     * 获取我发布的行程路线
     */
    fun getMySendTouristRoute(merchantId: Int, pageNo: Int, pageSize: Int): Flow<ApiResult<PageEntity<HomeTouristRoteEntity>>> = flow {
        // This follows the same steps as getMySendGoods, against the tourist-route endpoint.
        val response = api.getTouristRoteListByMerchant(merchantId, pageNo, pageSize)
        AppLog.log("handResForResponse", "handResForResponse:${response.code}")
        when (response.code) {
            0 -> {
                val isList = PageEntity::class.isSubclassOf(List::class)
                // A successful response without data gets an empty instance instead of null
                if (response.data == null) {
                    if (!isList) {
                        val constructor = PageEntity::class.constructors.firstOrNull { ctor ->
                            ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                        }
                        response.data = constructor?.callBy(emptyMap()) as PageEntity<HomeTouristRoteEntity>?
                    } else {
                        response.data = Collections.EMPTY_LIST as PageEntity<HomeTouristRoteEntity>
                    }
                }
                emit(ApiResult.Success(response.data))
            }
            else -> emit(ApiResult.Error(response.code, response.msg))
        }
    }

}
