/*
 * Loads travel SPU detail for an id, passing null for the api's two other arguments, and emits a
 * success or error result to the flow collector.
 */
package com.media.hvfp.mall.travel.repo

import logging.Logger
import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

suspend fun FlowCollector<ApiResult<SpuGetDetailEntity>>.emitSpuGetDetailList(
    self: TravelHomeRepo,
    id: Int
) {
    val response = self.api.getTravelSpuDetail(id,null,null)
    Logger.i("handResForResponse", "handResForResponse:${response.code}")
    if (response.code == 0) {
        // On success with a null payload, a default entity is substituted when the entity has a
        // constructor with no required arguments, so collectors get an instance instead of null.
        if (response.data == null) {
            // No data from the server: fall back to an empty list or a default-constructed instance
            if (SpuGetDetailEntity::class.isSubclassOf(List::class)) {
                response.data = Collections.EMPTY_LIST as SpuGetDetailEntity
            } else {
                response.data = SpuGetDetailEntity::class.constructors.firstOrNull { constructor ->
                    constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                }?.callBy(emptyMap())
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
