/*
 * Fetches a configuration value through repo.api and emits exactly one ApiResult of String into
 * the calling collector, logging the response code first. Code 0 gives Success and any other code
 * gives Error with the code and message.
 */
package com.media.hvfp.mall.travel.repo

import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger as LogUtils
import org.almenex.hvfp.base.net.ApiResult

internal suspend fun FlowCollector<ApiResult<String>>.emitValueByKey(repo: TravelHomeRepo) {
    val response = repo.api.getConfigValueByKey()
    LogUtils.i("handResForResponse", "handResForResponse:${response.code}")
    if (response.code == 0) {
        // Missing data is replaced by an empty list or a default-constructed instance
        if (response.data == null) {
            response.data =
                if (String::class.isSubclassOf(List::class)) Collections.EMPTY_LIST as String
                else String::class.constructors.find {
                    it.parameters.isEmpty() || it.parameters.all { parameter -> parameter.isOptional }
                }?.callBy(emptyMap())
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
