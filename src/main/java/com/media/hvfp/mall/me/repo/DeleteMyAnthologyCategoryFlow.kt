package com.media.hvfp.mall.me.repo

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

/**
 * Emits one result: Success on code 0, else Error with the server's code and message. The id goes
 * straight into the call with no JSON body.
 */
internal suspend fun FlowCollector<ApiResult<Boolean>>.handResForDeleteMyAnthologyCategory(
    repo: MySubjectRepo, id: Int
) {
    val response = repo.apiService.deleteCollection(
        id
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
