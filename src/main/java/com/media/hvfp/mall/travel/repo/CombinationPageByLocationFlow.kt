/*
 * Same request and result handling as the date-only overload, but the caller's latitude and
 * longitude strings go to the API as well. Each collection makes one call and emits a single Error
 * or Success value.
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
  lat: String,
  lng: String,
  pageNo: Int,
  pageSize: Int
): Flow<ApiResult<PageEntity<CombinationPageEntity>>> = flow {
  val response =
      api.getCombinationOrderPage(
          travelDate,
          lat,
          lng,
          pageNo,
          pageSize
      )
  Logger.log("handResForResponse", "handResForResponse:${response.code}")
  // Any non-zero code emits Error, and the data is then ignored.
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
              // A constructor qualifies only if every parameter has a default, so callBy with an
              // empty map builds it from defaults. If none qualifies, the cast to a nullable type
              // leaves data null.
              it.parameters.all { param -> param.isOptional }
            }?.callBy(emptyMap()) as PageEntity<CombinationPageEntity>?
          }
          )
    }
    emit(ApiResult.Success(response.data))
  }
}
