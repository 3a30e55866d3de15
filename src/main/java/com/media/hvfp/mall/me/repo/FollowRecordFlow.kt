package com.media.hvfp.mall.me.repo

import logging.Logger2
import kotlinx.coroutines.flow.flow
import org.almenex.hvfp.base.net.ApiResult
import java.util.Collections
import kotlin.reflect.full.isSubclassOf

/**
 * Cold flow: the request is sent again each time the flow is collected.
 */
internal inline fun MeRepo.followRecordFlow(params: Map<String, Any?>) = flow {
    val result = api.createFollowRecord(gson.toJson(params).toJsonBody())
    Logger2.debug("handResForResponse", "handResForResponse:${result.code}")
    if (result.code == 0) {
        val isList = Boolean::class.isSubclassOf(List::class)
        if (result.data == null) {
            if (!isList) {
                // Fall back to a constructor that needs no arguments
                val constructor = Boolean::class.constructors.firstOrNull {
                    it.parameters.isEmpty() || it.parameters.all { parameter -> parameter.isOptional }
                }
                // callBy with an empty map lets every optional parameter take its default; with no
                // such constructor, data stays null.
                result.data = constructor?.callBy(emptyMap())
            } else {
                result.data = Collections.EMPTY_LIST as Boolean
            }
        }
        emit(ApiResult.Success(result.data))
    } else {
        emit(ApiResult.Error(result.code, result.msg))
    }
}
