/*
 * Posts feedback JSON through repo.api.createFeedback and emits a single ApiResult<Int>: Success
 * when the response code is 0, otherwise Error with the code and message. Logging and null-data
 * handling follow the same steps as the address flow.
 */
package com.media.hvfp.mall.me.repo

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.entity.HttpResponse
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

internal suspend fun FlowCollector<ApiResult<Int>>.emitSubmitInfo(
    repo: SettingRepo,
    json: String?
) {
    // json must be non-null; a null argument throws NullPointerException at the !! before any
    // request is sent.
    val response: HttpResponse<Int> = repo.api.createFeedback(repo.toJsonBody(json!!))
    Logger.log("handResForResponse", "handResForResponse:" + response.code)
    if (response.code == 0) {
        // Int is not a List, so isList is false and null data goes to the constructor lookup.
        val isList = Int::class.isSubclassOf(List::class)
        // Missing data becomes an empty list or an instance built from a constructor with only optional parameters
        if (response.data == null) {
            if (!isList) {
                val constructor = Int::class.constructors.firstOrNull { ctor ->
                    ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                }
                response.data = constructor?.callBy(emptyMap())
            } else {
                response.data = emptyList<Any>() as Int
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
