/*
 * Requests the nearby combination page with the caller's lat and lng while the first argument
 * stays null. Each call emits one ApiResult: Success for code 0 and Error otherwise, with null
 * data replaced first.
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
suspend fun FlowCollector<ApiResult<PageEntity<CombinationPageEntity>>>.emitNearbyCombinationPageByLatLng(
    repo: TravelHomeRepo,
    lat: String?,
    lng: String?,
) {
    val api = repo.api
    val response = api.getNearbyCombinationPage(null, lat, lng)
    Logger.logI("handResForResponse", "handResForResponse:${response.code}")
    // Any nonzero code, including a negative one, goes to the Error branch along with
    // response.msg.
    if(response.code == 0){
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
        // Data that was non-null on arrival is emitted unchanged, because only a null gets
        // replaced before this emit.
        this.emit(ApiResult.Success(response.data))
    }else{
        this.emit(ApiResult.Error(response.code, response.msg))
    }
}
