/*
 * Combines both filters, fetching order tabs for a travel date near the given coordinates with the
 * paging values as given. The result is emitted as a single ApiResult. The FlowCollector receiver
 * means this runs inside a flow builder and suspends while the collector handles the value.
 */
package com.media.hvfp.mall.travel.repo

import logging.Logger
import com.media.hvfp.mall.travel.entity.OrderTabEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

@Suppress("UNCHECKED_CAST")
internal suspend fun FlowCollector<ApiResult<List<OrderTabEntity>>>.emitOrderTabsByTravelDateAndLatLng(
    repo: TravelHomeRepo,
    travelDate: String,
    lat: String,
    lng: String,
    pageNo: Int,
    pageSize: Int,
) {
    // All three filters are non-null here. pageNo and pageSize pass through unchecked, so their
    // valid range is whatever the API accepts.
    val response = repo.api.getOrderTabs(travelDate, lat, lng, pageNo, pageSize)

    Logger.i("handResForResponse", "handResForResponse:${response.code}")

    if (response.code == 0) {
        val isList = List::class.isSubclassOf(List::class)
        // Missing data becomes an empty list, or an instance from a constructor without required parameters
        if (response.data == null) {
            if (!isList) {
                val constructor = List::class.constructors.firstOrNull { ctor ->
                    ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                }
                response.data = constructor?.callBy(emptyMap()) as List<OrderTabEntity>?
            } else {
                response.data = emptyList()
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
