package com.media.hvfp.mall.msg.repo

import java.util.Collections
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.full.isSubclassOf
import logging.Logger as LogUtils
import org.almenex.hvfp.base.net.ApiResult

suspend fun FlowCollector<ApiResult<Boolean>>.readSystemMessage(
    repo: MsgRepo,
    map: Map<String, Any?>
) {
    // The map keys become the fields of the JSON body sent to markNotifyRead.
    val json = repo.gson.toJson(map)
    val body = repo.toJsonBody(json)
    val response = repo.api.markNotifyRead(body)
    LogUtils.log("handResForResponse", "handResForResponse:${response.code}")
    // Only code 0 counts as success. Other codes emit Error with the server code and message
    // rather than throwing.
    if (response.code == 0) {
        val isList = Boolean::class.isSubclassOf(List::class)
        // Missing data is replaced by an empty list or, for this Boolean, true
        if (response.data == null) {
            if (!isList) {
                // kotlin.Boolean has no constructor reflection can call, so a success without data
                // counts as true
                response.data = true
            } else {
                response.data = Collections.EMPTY_LIST as Boolean
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
