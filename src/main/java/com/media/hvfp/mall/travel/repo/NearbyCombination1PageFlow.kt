/*
 * Fetches a filtered page of nearby combinations from repo.api and emits one ApiResult into the
 * collector. It emits Success when the response code is 0 and Error otherwise. Before emitting, a
 * Success whose data is null gets an empty substitute value, chosen by reflection on PageEntity.
 */
package com.media.hvfp.mall.travel.repo

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult

@Suppress("UNCHECKED_CAST")
suspend fun FlowCollector<ApiResult<PageEntity<CombinationPageEntity>>>.emitNearbyCombination1Page(
    repo: TravelHomeRepo,
    travelDate: String?,
    lat: String?,
    lng: String?,
    serveDays: String?,
    categoryId: Int,
    price: String?,
    joinNum: Int,
) {
    val api = repo.api
    // Null serveDays and price are sent as empty strings, while travelDate, lat and lng go through
    // as given, possibly null.
    val response = api.getNearbyCombinationPageFiltered(
        travelDate,
        lat,
        lng,
        serveDays ?: "",
        categoryId,
        price ?: "",
        joinNum
    )
    Logger.logI("handResForResponse", "handResForResponse:${response.code}")
    if(response.code == 0){
        // This is checked on the class itself, so the same branch is taken on every call whatever
        // the response holds.
        val isList = PageEntity::class.isSubclassOf(List::class)
        val data = response.data
        if(data == null){
            if(!isList){
                // Missing data: build an empty entity with a constructor that needs no arguments
                response.data = PageEntity::class.constructors.firstOrNull { constructor ->
                    constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                }?.callBy(emptyMap()) as PageEntity<CombinationPageEntity>?
            }else{
                response.data = Collections.EMPTY_LIST as PageEntity<CombinationPageEntity>
            }
        }
        this.emit(ApiResult.Success(response.data))
    }else{
        this.emit(ApiResult.Error(response.code, response.msg))
    }
}
