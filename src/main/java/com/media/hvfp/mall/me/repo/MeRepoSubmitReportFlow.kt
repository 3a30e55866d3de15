package com.media.hvfp.mall.me.repo

import java.util.Collections
import kotlin.reflect.KParameter
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult

/**
 * The map is serialized by gson into the body, and each collection sends it again.
 */
fun MeRepo.submitReport(map: Map<String, Any?>): Flow<ApiResult<Int>> {
    return flow {
        val response = api.createReport(gson.toJson(map).toJsonBody())
        Logger.log("handResForResponse", "handResForResponse:${response.code}")
        if (response.code == 0) {
            // A missing payload becomes an empty list for list types, else an instance from a no-argument constructor
            if (response.data == null)
                // Int is not a List, so this is false and the constructor branch runs; without a
                // usable constructor, or when the call fails, data falls back to 0.
                response.data = if (Int::class.isSubclassOf(List::class))
                    Collections.EMPTY_LIST as Int
                else
                    runCatching {
                        Int::class.constructors
                            .firstOrNull { it.parameters.isEmpty() || it.parameters.all(KParameter::isOptional) }
                            ?.callBy(emptyMap())
                    }.getOrNull() ?: 0
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }
}
