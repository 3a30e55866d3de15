/*
 * Serializes the given map to JSON with gson and sends it to the api to create a stamp record. It
 * emits exactly one Boolean result into the collector: Success when the code is 0, otherwise
 * Error.
 */
package com.media.hvfp.mall.local.repo

import logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

internal suspend fun LocalRepo.stampRecordFlow(
    body: Map<*, *>,
    collector: FlowCollector<ApiResult<Boolean>>
) {
    // The map is serialized as it is, so its keys and values become the JSON request fields.
    val json = gson.toJson(body)
    val reqBody = toJsonBody(json)
    val apiRes = api.createStampRecord(body = reqBody)
    Logger.d("handResForResponse", "handResForResponse:" + apiRes.code)
    if (apiRes.code == 0) {
        // Boolean is not a List, so missing data is filled below: a success without data counts as true.
        val isList = Boolean::class.isSubclassOf(List::class)
        if (apiRes.data == null) {
            if (!isList) {
                apiRes.data = true
            } else {
                apiRes.data = emptyList<Any>() as Boolean
            }
        }
        // When the code is 0, data is either the server's value or true.
        collector.emit(ApiResult.Success(apiRes.data))
    } else {
        // Nonzero codes carry the server's code and message instead of a Boolean.
        collector.emit(ApiResult.Error(apiRes.code, apiRes.msg))
    }
}
