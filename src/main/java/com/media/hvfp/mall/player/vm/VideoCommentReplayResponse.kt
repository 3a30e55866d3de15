/*
 * Sends a new sub-comment to the server and emits the outcome as an ApiResult on the calling flow.
 * The map is serialized to JSON with the repo's gson, wrapped as a request body and posted through
 * repo.api. A nonzero code becomes Error; otherwise Success carries the data, and a null data
 * field is filled in by reflection first.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.SubCommentEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import okhttp3.RequestBody
import org.almenex.hvfp.base.net.ApiResult

internal suspend fun FlowCollector<ApiResult<SubCommentEntity>>.videoCommentReplayResponse(
    repo: VideoRepo,
    map: Map<*, *>
) {
    val json = repo.gson.toJson(map)
    val jsonBody: RequestBody = repo.toJsonBody(json)
    val response = repo.api.createSubComment(jsonBody)
    Logger.log("handResForResponse", "handResForResponse:" + response.code)
    // Only code 0 counts as success; any other value, negative included, emits Error with the
    // server's message and no data.
    if (response.code != 0) {
        emit(ApiResult.Error(response.code, response.msg))
    } else {
        // A missing body becomes an empty list or an instance built by a no-argument constructor
        val isList = SubCommentEntity::class.isSubclassOf(List::class)
        if (response.data == null) {
            if (!isList) {
                val constructor = SubCommentEntity::class.constructors.firstOrNull { ctor ->
                    ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                }
                response.data = constructor?.callBy(emptyMap())
            } else {
                response.data = Collections.EMPTY_LIST as SubCommentEntity
            }
        }
        // Success can still carry null when no constructor qualifies, because the safe call leaves
        // data null.
        emit(ApiResult.Success(response.data))
    }
}
