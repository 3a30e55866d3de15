/*
 * Calls repo.api.uploadFile with the given body and turns the HttpResponse into exactly one
 * ApiResult emitted on the collecting flow: code 0 emits Success after filling in missing data,
 * and any other code emits Error.
 */
package com.media.hvfp.mall.me.repo

import logging.Logger
import java.util.Collections
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody
import org.almenex.hvfp.base.entity.HttpResponse
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

/**
 * 处理flow 了类型为多种 Response的逻辑 （uploadImage）
*/
private suspend fun FlowCollector<ApiResult<String>>.handleUploadImageResponse(repo: SettingRepo, body: RequestBody) {

    // 调用接口
    val response : HttpResponse<String> = repo.api.uploadFile(body)
    Logger.d("handResForResponse", "handResForResponse:${response.code}")

    // Only code 0 counts as success, so any non-zero code, negative ones included, goes to Error.
    if (response.code == 0) {
        if (response.data == null) {
            // String does not extend List, so this is false and the default comes from the
            // constructor search below.
            if (String::class.isSubclassOf(List::class)) {
                response.data = Collections.EMPTY_LIST as String
            } else {
                // 取第一个无需参数即可调用的构造函数生成默认值
                val constructor = String::class.constructors.firstOrNull{
                    it.parameters.all { p ->
                        p.isOptional }
                }
                // callBy with an empty map passes no arguments; when no constructor matched,
                // constructor is null and data stays null.
                response.data = constructor?.callBy(mapOf())
            }
        }
        // Success may still hold null when no default could be built.
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
