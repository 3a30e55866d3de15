/*
 * Fetches one collection by id through the repo's api service and emits a single ApiResult into
 * the collector. A response code of 0 emits Success with the payload, and any other code emits
 * Error with that code and message. A null payload is replaced before the Success is emitted.
 */
package com.media.hvfp.mall.me.repo

import logging.Logger
import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import java.util.Collections
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

internal suspend fun FlowCollector<ApiResult<AnthologyCategoryEntity>>.emitAnthologyDetails(
    repo: MySubjectRepo,
    id: Int,
) {
    val response = repo.apiService.getCollection(id)
    Logger.log("handResForResponse", "handResForResponse:${response.code}")
    if (response.code == 0) {
        // Missing data falls back to an empty list or an instance built with default arguments
        if (response.data == null) {
            if (AnthologyCategoryEntity::class.isSubclassOf(List::class)) {
                response.data = Collections.EMPTY_LIST as AnthologyCategoryEntity
            } else {
                // Only a constructor whose parameters are all optional is picked, so callBy with
                // an empty map fills every default. If there is none, firstOrNull gives null and
                // Success still carries null.
                response.data = AnthologyCategoryEntity::class.constructors.firstOrNull {
                    it.parameters.all { p -> p.isOptional }
                }?.callBy(emptyMap())
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
