package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import logging.Logger
import kotlin.reflect.full.isSubclassOf
import java.util.Collections

internal class StampRecordFlow(
    private val source: Flow<ApiResult<Boolean>>
) : Flow<Boolean> {
    /**
     * Each collect re-collects the source, wrapping the collector to unwrap results.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(StampRecordCollector(collector))
    }
}

suspend fun FlowCollector<ApiResult<Boolean>>.stampRecord(repo: VideoRepo, body:  Map<String, Any>){
        // The map is serialised with the repository's Gson and wrapped by toJsonBody before the
        // request.
        val json = repo.gson.toJson(body)
        val response = repo.api.createStampRecord(repo.toJsonBody(json))
        Logger.log("handResForResponse","handResForResponse:${response.code}")
        if (response.code == 0){
            // Missing data falls back to an empty list, or to an instance built by a no-argument constructor
            if (response.data == null) {
                if (Boolean::class.isSubclassOf(List::class)) {
                    response.data = Collections.EMPTY_LIST as Boolean
                } else {
                    // Picks the first constructor needing no arguments; callBy(emptyMap()) fills
                    // optional parameters with their defaults. Boolean has none that can be called, so a
                    // success without data counts as true.
                    response.data = runCatching {
                        Boolean::class.constructors.firstOrNull {
                            it.parameters.isEmpty() || it.parameters.all { param -> param.isOptional }
                        }?.callBy(emptyMap())
                    }.getOrNull() ?: true
                }
            }
            emit(ApiResult.Success(response.data))
        }else{
            emit(ApiResult.Error(response.code,response.msg))
        }
}
