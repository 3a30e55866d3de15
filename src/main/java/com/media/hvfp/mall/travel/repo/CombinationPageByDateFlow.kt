/*
 * Wraps one paged combination-order query in a cold flow, so each collection sends one request,
 * logs the response code and emits one ApiResult: Error with the server code and message, or
 * Success with the page data.
 */
package com.media.hvfp.mall.travel.repo

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult
import java.util.Collections
import kotlin.reflect.full.isSubclassOf

fun TravelHomeRepo.getCombinationPag(
  travelDate: String,
  pageNo: Int,
  pageSize: Int
): Flow<ApiResult<PageEntity<CombinationPageEntity>>> = flow {
  // Both location arguments are sent as null; the overload taking lat and lng sends them instead.
  val response =
      api.getCombinationOrderPage(
          travelDate,
          null,
          null,
          pageNo,
          pageSize
      )
  Logger.log("handResForResponse", "handResForResponse:${response.code}")
  // Only code zero counts as success, and exceptions from the call reach the collector uncaught.
  if (response.code != 0) {
    emit(ApiResult.Error(response.code, response.msg))
  } else {
    val isList = PageEntity::class.isSubclassOf(List::class)
    // Without data from the server, fall back to an empty list or a default-constructed instance
    if (response.data == null) {
      @Suppress("UNCHECKED_CAST")
      response.data = (
          if (isList) {
            Collections.EMPTY_LIST as PageEntity<CombinationPageEntity>
          } else {
            PageEntity::class.constructors.find {
              // If no constructor has all-optional parameters, Success carries null.
              it.parameters.all { param -> param.isOptional }
            }?.callBy(emptyMap()) as PageEntity<CombinationPageEntity>?
          }
          )
    }
    emit(ApiResult.Success(response.data))
  }
}
