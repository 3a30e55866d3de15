/*
 * Serializes params to JSON with repo.gson, posts it through repo.api.closeAuth and emits exactly
 * one ApiResult<Boolean> on the collecting flow, choosing Success or Error by the response code.
 */
package com.media.hvfp.mall.me.repo

import logging.Logger
import java.util.Collections
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.entity.HttpResponse
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

/**
 * 处理flow 了类型为多种 Response的逻辑 （userAccountLogoff）
 */
private suspend fun FlowCollector<ApiResult<Boolean>>.handleUserAccountLogoffResponse(repo: SettingRepo, params: Map<String, Any?>) {
    val json = repo.gson.toJson(params)
    // closeAuth takes a request body, so the JSON string is wrapped by the repo's toJsonBody
    // before the call.
    val body = repo.toJsonBody(json)

    // 调用接口
    val response : HttpResponse<Boolean> = repo.api.closeAuth(body)
    Logger.d("handResForResponse", "handResForResponse:${response.code}")

    if (response.code == 0) {
        if (response.data == null) {
            // Boolean does not extend List, so this is false and the else branch runs.
            if (Boolean::class.isSubclassOf(List::class)) {
                response.data = Collections.EMPTY_LIST as Boolean
            } else {
                // kotlin.Boolean has no constructor reflection can call, so a success without data
                // counts as true
                response.data = true
            }
        }
        // Because of the true default, Success here never carries null data.
        emit(ApiResult.Success(response.data))
    } else {
        // A non-zero code is passed on as Error with the server's code and message.
        emit(ApiResult.Error(response.code, response.msg))
    }
}
