/*
 * Loads one page of order tabs by page number and size, passing null for the api's first three
 * arguments, and emits the list as a single ApiResult from a cold Flow.
 */
package com.media.hvfp.mall.travel.repo

import com.media.hvfp.mall.travel.entity.OrderTabEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult
import java.util.Collections
import kotlin.reflect.full.isSubclassOf

fun TravelHomeRepo.getOrderTabData(
    pageNo: Int,
    pageSize: Int
): Flow<ApiResult<List<OrderTabEntity>>> = flow {
    val response = api.getOrderTabs(null, null, null, pageNo, pageSize)
    Logger.log("handResForResponse", "handResForResponse:" + response.code)
    if (response.code == 0) {
        // List is a subclass of itself, so isList is always true and a null body on code 0 always
        // becomes an empty list; the constructor branch is never taken.
        val isList = List::class.isSubclassOf(List::class)
        // A missing body becomes an empty list or an instance built by a constructor that needs no arguments
        if (response.data == null) {
            if (!isList) {
                val constructor = List::class.constructors.firstOrNull { ctor ->
                    ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                }
                response.data = constructor?.callBy(emptyMap()) as List<OrderTabEntity>?
            } else {
                response.data = Collections.EMPTY_LIST as List<OrderTabEntity>
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
