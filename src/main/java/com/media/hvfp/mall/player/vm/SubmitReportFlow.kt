/*
 * Serializes a map body to JSON, posts it as a report through the repository API and emits the
 * outcome as an ApiResult of Int. SubmitReportFlow unwraps such a flow into plain Int values and
 * turns each Error into a thrown ServerException, which ends collection.
 */
package com.media.hvfp.mall.player.vm

import logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf
import java.util.Collections
import kotlinx.coroutines.flow.Flow
import org.almenex.hvfp.base.net.exception.ServerException

suspend fun FlowCollector<ApiResult<Int>>.submitReport(repo: VideoRepo, body:  Map<String, Any>){
    // Gson serializes the map, and toJsonBody wraps the string as the request body.
    val json = repo.gson.toJson(body)
    val response = repo.api.createReport(repo.toJsonBody(json))
    Logger.log("handResForResponse","handResForResponse:${response.code}")
    if (response.code == 0){
        // Missing data falls back to an empty list, or to an instance built by a no-argument constructor
        if (response.data == null) {
            // Int is not a List subtype, so null data takes the reflective constructor path below.
            if (Int::class.isSubclassOf(List::class)) {
                response.data = Collections.EMPTY_LIST as Int
            } else {
                response.data = runCatching {
                    Int::class.constructors.firstOrNull {
                        it.parameters.isEmpty() || it.parameters.all { param -> param.isOptional }
                    }?.callBy(emptyMap())
                }.getOrNull() ?: 0
            }
        }
        // data falls back to 0 when no usable constructor without required parameters exists.
        emit(ApiResult.Success(response.data))
    }else{
        emit(ApiResult.Error(response.code,response.msg))
    }
}

class SubmitReportFlow(private val flow: Flow<ApiResult<Int>>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect {
            when (it) {
                is ApiResult.Success -> collector.emit(it.payload)
                is ApiResult.Error -> throw ServerException(it.code, it.message)
            }
        }
    }
}
