/*
 * Fetches the enabled pay channel codes for an app id through the repo's api and logs the response
 * code. It then emits into the collecting flow either a success carrying the code list or an error
 * carrying the server's code and message.
 */
package com.media.hvfp.mall.travel.repo

import logging.Logger
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

suspend fun FlowCollector<ApiResult<List<String>>>.emitPayChannel(self: TravelHomeRepo, appId: Int) {
    val response = self.api.getEnabledPayChannelCodes(appId)
    Logger.i("handResForResponse", "handResForResponse:${response.code}")
    // Only code 0 counts as success. Any other code becomes an ApiResult.Error, and no data
    // fallback is attempted.
    if (response.code == 0) {
        if (response.data == null) {
            // No data from the server: fall back to an empty list or a default-constructed instance
            if (List::class.isSubclassOf(List::class)) {
                response.data = Collections.EMPTY_LIST as List<String>
            } else {
                response.data = List::class.constructors.firstOrNull { constructor ->
                    constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                }?.callBy(emptyMap()) as List<String>?
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
