/*
 * Fetches the nearby combination page for a travel date and emits it on the caller's flow as an
 * ApiResult. Code zero is success, with missing data filled in first; any other code becomes an
 * error with the response message.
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

suspend fun FlowCollector<ApiResult<PageEntity<CombinationPageEntity>>>.nearbyCombinationPageByDate(
    api: MallApi,
    travelDate: String
) {
    // Null coordinates leave the request filtered by date alone.
    val response = api.getNearbyCombinationPage(travelDate, null, null)
    Logger.e("handResForResponse", "handResForResponse:${response.code}")
    if (response.code == 0) {
        val isListResult = PageEntity::class.isSubclassOf(List::class)
        // A successful response without data gets an empty list or a default-constructed instance
        if (response.data == null) {
            if (isListResult) {
                response.data = Collections.EMPTY_LIST as PageEntity<CombinationPageEntity>
            } else {
                response.data = PageEntity::class.constructors.firstOrNull {
                    // Only a constructor needing no arguments qualifies; if none does, data stays
                    // null.
                    it.parameters.isEmpty() || it.parameters.all { parameter -> parameter.isOptional }
                }?.callBy(mapOf()) as PageEntity<CombinationPageEntity>?
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
