/*
 * Loads a page of travel orders, passing the maps query parameters unchanged to repo.api, and
 * emits one ApiResult: Success for response code 0, otherwise Error with the code and message.
 */
package com.media.hvfp.mall.travel.repo

import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.OrderPageEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import java.util.Collections
import kotlin.reflect.full.isSubclassOf

internal suspend fun FlowCollector<ApiResult<PageEntity<OrderPageEntity>>>.emitTradeOrderList(repo :TravelHomeRepo,maps: Map<String, Any>) {
    val response = repo.api.getTravelOrderPage(maps)
    Logger.d("handResForResponse", "handResForResponse:" + response.code)
    if (response.code == 0) {
        val isList = PageEntity::class.isSubclassOf(List::class)
        // A missing payload becomes an empty list or an instance built without arguments
        if (response.data == null) {
            if (!isList) {
                val constructor = PageEntity::class.constructors.firstOrNull { ctor ->
                    ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                }
                // callBy with an empty map works because the filter only accepts constructors
                // whose parameters are all optional, so every argument falls back to its default.
                response.data = constructor?.callBy(emptyMap()) as PageEntity<OrderPageEntity>?
            } else {
                response.data = Collections.EMPTY_LIST as PageEntity<OrderPageEntity>
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        // Non-zero codes skip the payload entirely, so data is neither checked nor filled.
        emit(ApiResult.Error(response.code, response.msg))
    }
}
