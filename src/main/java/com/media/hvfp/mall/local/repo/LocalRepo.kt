package com.media.hvfp.mall.local.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger2
import org.almenex.hvfp.base.net.ApiResult
import java.util.Collections
import kotlin.reflect.full.isSubclassOf

class LocalRepo {
    /**
     * The flow is cold, so the request is sent again each time the flow is collected.
     */
    fun submitReport(params: Map<String, Any?>): Flow<ApiResult<Int>> = flow {
        val platformDepositJson = gson.toJson(params)
        val platformDepositBody = toJsonBody(platformDepositJson)
        val hr = api.submitReport(platformDepositBody)
        Logger2.logd("handResForResponse", "handResForResponse:${hr.code}")
        // Only code 0 counts as success; any other code emits Error carrying the server's code and
        // message.
        if (hr.code == 0) {
            val isList = Int::class.isSubclassOf(List::class)
            // Without data from the server, fall back to an empty list or a default-constructed value
            if (hr.data == null) {
                hr.data = if (isList) {
                    Collections.EMPTY_LIST as Int
                } else {
                    Int::class.constructors.firstOrNull { constructor ->
                        constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                    }?.callBy(emptyMap())
                }
            }
            // Data can still be null here when no constructor matches.
            emit(ApiResult.Success(hr.data))
        } else {
            emit(ApiResult.Error(hr.code, hr.msg))
        }
    }
}
