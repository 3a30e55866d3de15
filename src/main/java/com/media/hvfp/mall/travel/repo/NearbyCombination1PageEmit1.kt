/*
 * Requests one filtered page of nearby combinations with no date or location, then emits exactly
 * one result to the collector. A response code of 0 becomes a Success carrying the page, and any
 * other code becomes an Error. A null page on success is first replaced by a default page when one
 * can be built.
 */
package com.media.hvfp.mall.travel.repo

import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity
import java.util.Collections
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.full.isSubclassOf
import org.almenex.hvfp.base.net.ApiResult

internal suspend fun FlowCollector<ApiResult<PageEntity<CombinationPageEntity>>>.emitNearbyCombination1Page1(
    repo: TravelHomeRepo,
    serveDays: String?,
    categoryId: Int,
    price: String,
    joinNum: Int,
) {
    // Date and coordinates are sent as null, and a null serveDays is sent as an empty string.
    val result = repo.api.getNearbyCombinationPageFiltered(
        travelDate = null,
        lat = null,
        lng = null,
        serveDays = serveDays ?: "",
        categoryId = categoryId,
        price = price,
        joinNum = joinNum,
    )
    Logger.log("handResForResponse", "handResForResponse:${result.code}")
    if (result.code == 0) {
        if (result.data == null) {
            // The default page is picked by reflection. If no constructor takes only optional
            // parameters, the safe call yields null and data stays null.
            result.data =
                if (PageEntity::class.isSubclassOf(List::class)) Collections.EMPTY_LIST as PageEntity<CombinationPageEntity>
                // Otherwise build it through a constructor whose parameters are all optional
                else PageEntity::class.constructors
                    .firstOrNull { constructor ->
                        constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                    }
                    ?.callBy(emptyMap()) as PageEntity<CombinationPageEntity>?
        }
        // This Success can still carry null when no default page could be built.
        emit(ApiResult.Success(result.data))
    } else {
        emit(ApiResult.Error(code = result.code, errorMsg = result.msg))
    }
}
