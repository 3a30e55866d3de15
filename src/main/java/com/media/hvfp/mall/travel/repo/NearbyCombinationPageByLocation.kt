/*
 * Fetches the nearby combination page for a travel date near a latitude and longitude, both passed
 * as strings, and emits it on the caller's flow as an ApiResult. Code zero is success, with
 * missing data filled in first; any other code becomes an error with the response code and
 * message.
 */
package com.media.hvfp.mall.travel.repo

import logging.Logger
import com.media.hvfp.mall.app.MallApiService as MallApi
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf
import java.util.Collections

suspend fun FlowCollector<ApiResult<PageEntity<CombinationPageEntity>>>.nearbyCombinationPageByLocation(
    api: MallApi,
    travelDate: String,
    lat: String,
    lng: String,
) {
    val response = api.getNearbyCombinationPage(travelDate, lat, lng)
    Logger.e("handResForResponse", "handResForResponse:${response.code}")
    if (response.code == 0) {
        // The check looks at the PageEntity class, not the response, so every call gets the same
        // outcome.
        val isListResult = PageEntity::class.isSubclassOf(List::class)
        // A successful response without data gets an empty list or a default-constructed instance
        if (response.data == null) {
            if (isListResult) {
                response.data = Collections.EMPTY_LIST as PageEntity<CombinationPageEntity>
            } else {
                response.data = PageEntity::class.constructors.firstOrNull {
                    it.parameters.isEmpty() || it.parameters.all { parameter -> parameter.isOptional }
                }?.callBy(mapOf()) as PageEntity<CombinationPageEntity>?
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
