package com.media.hvfp.mall.player.vm

import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2
import org.almenex.hvfp.base.net.ApiResult

suspend fun FlowCollector<ApiResult<Boolean>>.collectionAnthologyCategory(
    repo: VideoRepo,
    map: MutableMap<String, Any>
) {
    with(repo) {
        // The map goes out as a JSON request body.
        val response = api.createStampRecord(toJsonBody(gson.toJson(map)))
        Logger2.log("handResForResponse", "handResForResponse:${response.code}")
        // Only code 0 is success; any other code is emitted as an Error carrying the server's code
        // and message.
        if (response.code == 0) {
            val isList = Boolean::class.isSubclassOf(List::class)
            if (response.data == null) {
                if (!isList) {
                    // Default value built from a constructor that needs no arguments
                    val constructor = Boolean::class.constructors.firstOrNull { function ->
                        function.parameters.isEmpty() || function.parameters.all { it.isOptional }
                    }
                    // When no argument-free constructor exists, the safe call leaves data null.
                    response.data = constructor?.callBy(emptyMap())
                } else {
                    response.data = Collections.EMPTY_LIST as Boolean
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }
}
