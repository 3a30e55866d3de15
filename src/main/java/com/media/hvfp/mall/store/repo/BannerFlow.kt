/*
 * Fetches the banner list for a position from the store API and emits a single ApiResult: Success
 * when the response code is 0, otherwise Error with the server's code and message. A null payload
 * on success becomes an empty list.
 */
package com.media.hvfp.mall.store.repo

import logging.Logger
import com.media.hvfp.mall.entity.consumer.RecommendBannerEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.almenex.hvfp.base.net.ApiResult
import java.util.Collections
import kotlin.reflect.full.isSubclassOf

internal fun StoreRepo.bannerFlow(position: Int): Flow<ApiResult<List<RecommendBannerEntity>?>> =
    flow {
        // The request runs only when the flow is collected, and each new collection sends it
        // again.
        val response = api.getBannerList(position)
        Logger.i("handResForResponse", "handResForResponse:${response.code}")
        if (response.code == 0) {
            if (response.data == null) {
                //是空
                if (List::class.isSubclassOf(List::class)) {
                    //如果是列表
                    response.data = Collections.EMPTY_LIST as List<RecommendBannerEntity>
                } else {
                    //不是列表
                    response.data = List::class.constructors.firstOrNull { it.parameters.isEmpty() || it.parameters.all { parameter -> parameter.isOptional } }?.callBy(emptyMap()) as? List<RecommendBannerEntity>
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }
