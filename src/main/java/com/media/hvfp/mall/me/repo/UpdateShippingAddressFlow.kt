package com.media.hvfp.mall.me.repo

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2
import org.almenex.hvfp.base.entity.HttpResponse
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

/**
 * Code 0 emits Success with the returned Boolean; any other code emits Error with the server code
 * and message.
 */
internal suspend fun FlowCollector<ApiResult<Boolean>>.emitUpdateShippingAddress(
    repo: SettingRepo,
    params: String
) {
    val response: HttpResponse<Boolean> = repo.api.updateAddress(repo.toJsonBody(params))
    Logger2.log("handResForResponse", "handResForResponse:" + response.code)
    if (response.code == 0) {
        // Boolean is not a List, so null data takes the constructor branch; if none qualifies,
        // Success carries null.
        val isList = Boolean::class.isSubclassOf(List::class)
        // Missing data becomes an empty list or an instance built from a constructor with only optional parameters
        if (response.data == null) {
            if (!isList) {
                val constructor = Boolean::class.constructors.firstOrNull { ctor ->
                    ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                }
                response.data = constructor?.callBy(emptyMap())
            } else {
                response.data = emptyList<Any>() as Boolean
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
