package com.media.hvfp.mall.travel.repo

import com.media.hvfp.mall.app.TravelHomeApi
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.CombinationDetailEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.LogUtil
import org.almenex.hvfp.base.entity.HttpResponse
import org.almenex.hvfp.base.net.ApiResult

class TravelHomeRepo(private val api: TravelHomeApi) {

    /**
     * 组合商品列表
     */
    fun getCombinationPag(
        lat: String?, lng: String?,
        pageNo: Int,
        pageSize: Int
    ): Flow<ApiResult<PageEntity<CombinationPageEntity>>> = handResForResponse {
        api.getCombinationOrderPage(
            adCode = null,
            lati = lat,
            lng = lng,
            page = pageNo,
            pageSize = pageSize
        )
    }

    /**
     * 组合商品列表
     */
    fun getCombinationPag(
        pageNo: Int,
        pageSize: Int
    ): Flow<ApiResult<PageEntity<CombinationPageEntity>>> = handResForResponse {
        api.getCombinationOrderPage(
            adCode = null,
            lati = null,
            lng = null,
            page = pageNo,
            pageSize = pageSize
        )
    }

    /**
     * 组合详情
     */
    fun getCombinationDetailPage(
        spuId: Int,
        travelDate: String
    ): Flow<ApiResult<CombinationDetailEntity>> = handResForResponse {
        api.getCombinationOrderDetail(spuId, travelDate)
    }

    /**
     * 统一处理结果返回
     */
    private inline fun <reified T : Any> handResForResponse(
        crossinline request: suspend () -> HttpResponse<T>
    ): Flow<ApiResult<T>> = flow {
        // Runs only when the returned flow is collected, and again on each collection.
        val res = request()
        LogUtil.d("handResForResponse", "handResForResponse:" + res.code)
        // Only code 0 counts as success; any other code becomes Error with the server message.
        if (res.code == 0) {
            // Needs the reified T, so the function must stay inline; list types get an empty list
            // because they cannot be built from a constructor.
            val isList = T::class.isSubclassOf(List::class)
            if (res.data == null) {
                if (!isList) {
                    // Missing data is replaced by an instance built from a constructor that needs no arguments
                    val constructor = T::class.constructors.firstOrNull {
                        it.parameters.isEmpty() || it.parameters.all { parameter -> parameter.isOptional }
                    }
                    // callBy with an empty map fills every parameter from its default. If no such
                    // constructor exists, data stays null and Success still carries null.
                    res.data = constructor?.callBy(emptyMap())
                } else {
                    res.data = Collections.EMPTY_LIST as T
                }
            }
            emit(ApiResult.Success(res.data))
        } else {
            emit(ApiResult.Error(res.code, res.msg))
        }
    }

}
