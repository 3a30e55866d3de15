/*
 * Builds a cold flow that fetches one page of follow records through the repo's api, logs the
 * response code and emits one result. A code of 0 counts as success, and a null payload is first
 * filled in by reflection.
 */
package com.media.hvfp.mall.msg.repo

import logging.Logger
import com.media.hvfp.mall.entity.AttentionMsgEntity
import com.media.hvfp.mall.entity.PageEntity
import java.util.Collections
import kotlinx.coroutines.flow.flow
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

fun MsgRepo.followMessage(pageNo: Int, pageSize: Int) = flow<ApiResult<PageEntity<AttentionMsgEntity>>> {
    // The request runs only when the flow is collected, so each collection sends a new request.
    val res = api.getFollowRecordPage(pageNo = pageNo, pageSize = pageSize)
    Logger.i("handResForResponse", "handResForResponse:${res.code}")
    if (res.code == 0) {
        // True only if PageEntity itself extends List, which selects the empty-list fallback.
        val isList = PageEntity::class.isSubclassOf(List::class)
        // A successful response without data gets an empty list or an instance built only from optional parameters
        if (res.data == null) {
            if (!isList) {
                // If no constructor can be called without arguments, constructor is null and data
                // stays null.
                val constructor = PageEntity::class.constructors.firstOrNull { ctor ->
                    ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                }
                res.data = constructor?.callBy(emptyMap()) as PageEntity<AttentionMsgEntity>?
            } else {
                res.data = Collections.EMPTY_LIST as PageEntity<AttentionMsgEntity>
            }
        }
        emit(ApiResult.Success(res.data))
    } else {
        // Any nonzero code, such as 401, emits an Error with that code and the server message.
        emit(ApiResult.Error(res.code, res.msg))
    }
}
