/*
 * Serializes the given parameters to JSON with the repository's Gson, posts them as the SMS-code
 * request body, and emits one ApiResult from the reply: Success for code 0, or Error with code and
 * message otherwise.
 */
package com.media.hvfp.mall.me.repo

import logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import java.util.Collections
import kotlin.reflect.full.isSubclassOf

/** 将参数序列化为 JSON 请求体发送短信验证码，并发出请求结果 */
internal suspend fun FlowCollector<ApiResult<Boolean>>.emitSendSmsCode(repo: SettingRepo, params: Map<String, Any?>) {
    val response = repo.api.sendSmsCode(repo.toJsonBody(repo.gson.toJson(params)))
    Logger.i("handResForResponse", "handResForResponse:${response.code}")
    if (response.code == 0) {
        val genericType = Boolean::class
        // Boolean is not a List subtype, so isList is false and a null payload goes to the
        // constructor branch.
        val isList = genericType.isSubclassOf(List::class)
        if (response.data == null) {
            if (isList) {
                @Suppress("UNCHECKED_CAST")
                response.data = Collections.EMPTY_LIST as Boolean?
            } else {
                // 使用所有参数均可省略的构造函数创建默认实例
                val constructor =
                    genericType.constructors.firstOrNull { it -> it.parameters.all { it.isOptional } }
                // When no constructor with only optional parameters is found, data remains null in
                // the emitted Success.
                response.data = constructor?.callBy(emptyMap())
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
