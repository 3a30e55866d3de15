package com.media.hvfp.mall.me.repo

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

/**
 * Emits one result: Success only when code is 0, otherwise Error holding the server's code and
 * message.
 */
internal suspend fun FlowCollector<ApiResult<Boolean>>.handResForDeleteAnthologySubject(
    repo: MySubjectRepo,
    map: Map<String, Any?>,
) { // 使用JSON数据格式
    // The map is serialised by the repo's gson into a JSON request body.
    val response = repo.apiService.removeSubject(
        with(repo) { gson.toJson(map).toJsonBody() }
    )
    Logger.d("handResForResponse", "handResForResponse:${response.code}")
    if (response.code == 0) {
        val isList = Boolean::class.isSubclassOf(List::class)
        if (response.data == null) {
            // Missing data becomes an empty list or, for this Boolean, true
            if (!isList) {
                // kotlin.Boolean has no constructor reflection can call, so a success without data
                // counts as true
                response.data = true
            } else {
                response.data = emptyList<Any>() as Boolean
            }
        }
        emit(ApiResult.Success(response.data))
    } else emit(ApiResult.Error(response.code, response.msg))

}
