package com.media.hvfp.mall.local.repo

import logging.Logger2
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

internal suspend fun LocalRepo.stampRecordFlow(
    body: Map<*, *>,
    collector: FlowCollector<ApiResult<Boolean>>
) {
    // The map is serialized to JSON with Gson before being sent as the request body.
    val json = gson.toJson(body)
    val reqBody = toJsonBody(json)
    val apiRes = api.createStampRecord(body = reqBody)
    Logger2.d("handResForResponse", "handResForResponse:" + apiRes.code)
    // Only code 0 emits Success.
    if (apiRes.code == 0) {
        // Boolean is not a List, so missing data goes through the constructor lookup below.
        val isList = Boolean::class.isSubclassOf(List::class)
        if (apiRes.data == null) {
            if (!isList) {
                // Fill missing data with an instance built by a constructor that needs no arguments
                val constructor = Boolean::class.constructors.firstOrNull { ctor ->
                    ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                }
                apiRes.data = constructor?.callBy(emptyMap())
            } else {
                apiRes.data = emptyList<Any>() as Boolean
            }
        }
        collector.emit(ApiResult.Success(apiRes.data))
    } else {
        collector.emit(ApiResult.Error(apiRes.code, apiRes.msg))
    }
}
