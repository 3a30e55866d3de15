/*
 * Fetches one travel order's detail by id and emits it as a single ApiResult from a cold Flow that
 * makes the call only when collected. On code 0, a null body is replaced before emitting, so
 * callers get a default entity instead of null wherever one can be built.
 */
package com.media.hvfp.mall.travel.repo

import com.media.hvfp.mall.travel.entity.OrderGetDetailEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult
import java.util.Collections
import kotlin.reflect.full.isSubclassOf

fun TravelHomeRepo.getOrderGetDetailPage(id: Int): Flow<ApiResult<OrderGetDetailEntity>> = flow {
    val response = api.getTravelOrderDetail(id)
    Logger.log("handResForResponse", "handResForResponse:" + response.code)
    if (response.code == 0) {
        val isList = OrderGetDetailEntity::class.isSubclassOf(List::class)
        // A missing body becomes an empty list or an instance built by a constructor that needs no arguments
        if (response.data == null) {
            if (!isList) {
                val constructor = OrderGetDetailEntity::class.constructors.firstOrNull { ctor ->
                    ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                }
                // If OrderGetDetailEntity has no such constructor, data stays null and the Success
                // carries null.
                response.data = constructor?.callBy(emptyMap())
            } else {
                response.data = Collections.EMPTY_LIST as OrderGetDetailEntity
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
