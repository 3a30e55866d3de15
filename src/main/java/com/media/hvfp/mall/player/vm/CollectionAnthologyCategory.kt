/*
 * Sends the map as a JSON body to the stamp-record endpoint and turns the reply into one emitted
 * ApiResult: code 0 becomes Success with its data, and any other code becomes Error with that code
 * and the message. A success whose data is null is reported as true.
 */
package com.media.hvfp.mall.player.vm

import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult

suspend fun FlowCollector<ApiResult<Boolean>>.collectionAnthologyCategory(
    repo: VideoRepo,
    map: MutableMap<String, Any>
) {
    with(repo) {
        val response = api.createStampRecord(toJsonBody(gson.toJson(map)))
        Logger.log("handResForResponse", "handResForResponse:${response.code}")
        // Only code 0 counts as success, and the code is logged first either way.
        if (response.code == 0) {
            val isList = Boolean::class.isSubclassOf(List::class)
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
}
