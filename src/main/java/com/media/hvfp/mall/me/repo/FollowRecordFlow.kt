/*
 * Posts the given parameters as a JSON body through the repo's api and wraps the reply in a cold
 * flow that emits one ApiResult: Success for code 0, otherwise Error with the server's code and
 * message.
 */
package com.media.hvfp.mall.me.repo

import logging.Logger
import kotlinx.coroutines.flow.flow
import org.almenex.hvfp.base.net.ApiResult
import java.util.Collections
import kotlin.reflect.full.isSubclassOf

internal inline fun MeRepo.followRecordFlow(params: Map<String, Any?>) = flow {
    // A flow block is cold, so each collection runs this call again and posts another record.
    val result = api.createFollowRecord(gson.toJson(params).toJsonBody())
    Logger.debug("handResForResponse", "handResForResponse:${result.code}")
    if (result.code == 0) {
        val isList = Boolean::class.isSubclassOf(List::class)
        if (result.data == null) {
            if (!isList) {
                // kotlin.Boolean has no constructor reflection can call, so a success without data
                // counts as true
                result.data = true
            } else {
                result.data = Collections.EMPTY_LIST as Boolean
            }
        }
        emit(ApiResult.Success(result.data))
    } else {
        emit(ApiResult.Error(result.code, result.msg))
    }
}
