/*
 * Sends the map as a JSON body to create a collection and emits exactly one ApiResult for the
 * reply. Code 0 gives Success carrying the reply's data, and any other code gives Error with the
 * code and message. When the reply has no data, it is filled in by reflection on Int before
 * emitting.
 */
package com.media.hvfp.mall.me.repo

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

internal suspend fun FlowCollector<ApiResult<Int>>.handResForCreateAnthologyCategory(
    repo: MySubjectRepo,
    map: Map<String, Any?>,
) { // 使用JSON数据格式
    // The map is serialized with the repo's gson before being sent.
    val response = repo.apiService.createCollection(
        with(repo) { gson.toJson(map).toJsonBody() }
    )
    Logger.d("handResForResponse", "handResForResponse:${response.code}")
    if (response.code == 0) {
        // Int is never a List subtype, so isList is false and the constructor branch runs.
        val isList = Int::class.isSubclassOf(List::class)
        if (response.data == null) {
            // Missing data becomes an empty list or an instance built with default arguments
            if (!isList) {
                // If no constructor has only optional parameters, firstOrNull yields null and data
                // stays null.
                response.data = Int::class.constructors.firstOrNull { constructor ->
                    constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                }?.callBy(emptyMap())
            } else {
                response.data = emptyList<Any>() as Int
            }
        }
        // Data can still be null here when no constructor matched.
        emit(ApiResult.Success(response.data))
    } else emit(ApiResult.Error(response.code, response.msg))

}
