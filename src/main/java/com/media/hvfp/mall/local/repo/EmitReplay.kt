/*
 * Posts a new sub-comment built from a parameter map and emits the outcome into the collecting
 * flow as one ApiResult. A response code of 0 becomes Success with the body, and any other code
 * becomes Error carrying the code and message.
 */
package com.media.hvfp.mall.local.repo

import logging.Logger
import com.media.hvfp.mall.entity.SubCommentEntity
import java.util.Collections
import kotlin.collections.emptyMap
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

suspend fun FlowCollector<ApiResult<SubCommentEntity>>.emitReplay(
    repo: LocalRepo,
    params: Map<String, Any>
) {
    // The map is serialized with the repository's Gson instance, then passed through
    // repo.toJsonBody to form the request body.
    val json = repo.gson.toJson(params);
    val bodyText = repo.toJsonBody(json)
    val originData = repo.api.createSubComment(bodyText)
    Logger.log("handResForResponse", "handResForResponse:${originData.code}")
    if (originData.code == 0) {
        val isList = SubCommentEntity::class.isSubclassOf(List::class)
        // A missing body is replaced by an empty list or by an instance built without arguments
        if (originData.data == null) {
            if (!isList) {
                val constructor = SubCommentEntity::class.constructors.firstOrNull { function ->
                    function.parameters.isEmpty() || function.parameters.all { it.isOptional }
                }
                // callBy with an empty map fills each optional parameter from its default; with no
                // matching constructor, data stays null.
                originData.data = constructor?.callBy(emptyMap())
            } else {
                originData.data = Collections.EMPTY_LIST as SubCommentEntity
            }
        }
        emit(ApiResult.Success(originData.data))
    } else {
        emit(ApiResult.Error(originData.code, originData.msg))
    }
}
