package com.media.hvfp.mall.msg.repo

import java.util.Collections
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.full.isSubclassOf
import logging.Logger2 as LogUtils
import org.almenex.hvfp.base.net.ApiResult

/**
 * Marks every stamp record as read. Only code 0 counts as success. Any other code emits Error with
 * the server code and message.
 */
suspend fun FlowCollector<ApiResult<Boolean>>.readStampCollectionMsg(repo: MsgRepo) {
    val response = repo.api.markAllStampRead()
    LogUtils.log("handResForResponse", "handResForResponse:${response.code}")
    if (response.code == 0) {
        // Boolean is not a List, so missing data only goes through the constructor lookup below.
        val isList = Boolean::class.isSubclassOf(List::class)
        // Missing data is replaced by an empty list or an instance built by a no-argument constructor
        if (response.data == null) {
            if (!isList) {
                val constructor = Boolean::class.constructors.firstOrNull { function ->
                    function.parameters.isEmpty() || function.parameters.all { it.isOptional }
                }
                // With no constructor callable without arguments, data stays null and Success
                // carries null.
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
