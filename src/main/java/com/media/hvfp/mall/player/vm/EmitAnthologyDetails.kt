/*
 * Fetches one collection by id and emits a single ApiResult to the flow collector. Code 0 yields
 * Success and any other code yields Error with the server's code and message. On success, a null
 * body is replaced with a fallback before emitting, so the payload is filled whenever a suitable
 * fallback exists.
 */
package com.media.hvfp.mall.player.vm

import logging.Logger
import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import kotlinx.coroutines.flow.FlowCollector
import java.util.Collections
import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf
import org.almenex.hvfp.base.net.ApiResult

@Suppress("UNCHECKED_CAST")
suspend inline fun FlowCollector<ApiResult<AnthologyCategoryEntity>>.emitAnthologyDetails(
    repo: VideoRepo,
    id: Int
) {
    val res = repo.api.getCollection(id)
    Logger.i("handResForResponse", "handResForResponse:${res.code}")
    if (res.code == 0) {
        val isList = AnthologyCategoryEntity::class.isSubclassOf(List::class)
        // A missing body becomes an empty list, or an instance built from a constructor whose parameters are all optional
        if (res.data == null) {
            if (!isList) {
                // callBy with an empty map fills every parameter from its default; if no
                // constructor qualifies, firstOrNull gives null and data stays null.
                res.data = (AnthologyCategoryEntity::class as KClass<AnthologyCategoryEntity>).constructors
                    .firstOrNull { ctor -> ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional } }
                    ?.callBy(emptyMap())
            } else {
                res.data = Collections.EMPTY_LIST as AnthologyCategoryEntity
            }
        }
        val result: ApiResult<AnthologyCategoryEntity> =
            ApiResult.Success(res.data)
        emit(result)
    } else {
        emit(ApiResult.Error(res.code, res.msg))
    }
}
