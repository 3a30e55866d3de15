package com.media.hvfp.mall.msg.repo

import java.util.Collections
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.full.isSubclassOf
import logging.Logger as LogUtils
import org.almenex.hvfp.base.net.ApiResult

/**
 * Marks every stamp record as read. Only code 0 counts as success. Any other code emits Error with
 * the server code and message.
 */
suspend fun FlowCollector<ApiResult<Boolean>>.readStampCollectionMsg(repo: MsgRepo) {
    val response = repo.api.markAllStampRead()
    LogUtils.log("handResForResponse", "handResForResponse:${response.code}")
    if (response.code == 0) {
        // Boolean is not a List, so missing data becomes true below.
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
