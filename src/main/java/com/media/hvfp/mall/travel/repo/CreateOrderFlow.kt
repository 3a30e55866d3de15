/*
 * Creates a travel order: the caller's params string is turned into a request body, posted once
 * per collection, and the outcome is emitted as one Error or Success ApiResult.
 */
package com.media.hvfp.mall.travel.repo

import com.media.hvfp.mall.entity.consumer.CreateOrderInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult
import java.util.Collections
import kotlin.reflect.full.isSubclassOf

fun TravelHomeRepo.getCreateOrder(
  params: String
): Flow<ApiResult<CreateOrderInfoEntity>> = flow {
  // The body is built before the call, inside the flow, so it is rebuilt on each collection.
  val data = toJsonBody(params)
  val response =
      api.createTravelOrder(data)
  Logger.log("handResForResponse", "handResForResponse:${response.code}")
  if (response.code != 0) {
    emit(ApiResult.Error(response.code, response.msg))
  } else {
    val isList = CreateOrderInfoEntity::class.isSubclassOf(List::class)
    // Without data from the server, fall back to an empty list or a default-constructed instance
    if (response.data == null) {
      response.data = (
          if (isList) {
            Collections.EMPTY_LIST as CreateOrderInfoEntity
          } else {
            CreateOrderInfoEntity::class.constructors.find {
              // When no constructor has only optional parameters, find yields null and Success
              // carries null.
              it.parameters.all { param -> param.isOptional }
            }?.callBy(emptyMap())
          }
          )
    }
    emit(ApiResult.Success(response.data))
  }
}
