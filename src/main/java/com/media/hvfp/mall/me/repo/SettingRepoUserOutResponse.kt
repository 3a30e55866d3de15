/*
 * Sends a logout request through repo.api.logout and emits exactly one ApiResult<Boolean> on the
 * collecting flow: Success when the code is 0, Error otherwise.
 */
package com.media.hvfp.mall.me.repo

import logging.Logger
import java.util.Collections
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.entity.HttpResponse
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

/**
 * 处理flow 了类型为多种 Response的逻辑 （userOut）
 */
private suspend fun FlowCollector<ApiResult<Boolean>>.handleUserOutResponse(repo: SettingRepo) {
    // Logout sends no parameters, so its body is built from an empty string.
    val body = repo.toJsonBody("")

    // 调用接口
    val response : HttpResponse<Boolean> = repo.api.logout(body)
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
        // With the true default, a successful logout never emits null data.
        emit(ApiResult.Success(response.data))
    } else {
        // Any non-zero code reaches the caller as Error with the server's message.
        emit(ApiResult.Error(response.code, response.msg))
    }
}
