package com.media.hvfp.mall.local.repo

import logging.Logger
import org.almenex.hvfp.base.net.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlin.collections.emptyMap

suspend fun LocalRepo.followRecord(
    collector: FlowCollector<ApiResult<Boolean>>,
    params: Map<String, Any>
) {
    // The params map is serialized to JSON as the request body, so every value must be a type the
    // mapper can write.
    val json = gson.toJson(params)
    val response = api.createFollowRecord(toJsonBody(json))
    Logger.log("handResForResponse", "handResForResponse:${response.code}")
    if (response.code == 0) {
        // A missing body is replaced by an empty list or, for this Boolean, true
        val needEmpty = Boolean::class.isSubclassOf(List::class)
        // Boolean is not a List, so needEmpty is false and a null body becomes true.
        if (response.data == null && needEmpty) {
            @Suppress("UNCHECKED_CAST")
            response.data = Collections.EMPTY_LIST as Boolean
        } else if (response.data == null) {
            response.data = true
        }
        collector.emit(ApiResult.Success(response.data))
    } else {
        // Any nonzero code becomes an Error with the server's code and message.
        collector.emit(ApiResult.Error(response.code, response.msg))
    }
}
