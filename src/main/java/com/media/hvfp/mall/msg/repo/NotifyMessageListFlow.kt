/*
 * Fetches one page of system notifications filtered by templateType and emits it as a single
 * ApiResult. The request is sent only on collection. Code 0 leads to a Success, which may hold a
 * page built by reflection. Any other code leads to an Error.
 */
package com.media.hvfp.mall.msg.repo

import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SystemMsgEntity
import java.util.Collections
import kotlinx.coroutines.flow.flow
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

fun MsgRepo.getNotifyMessageList(
    pageNo: Int, pageSize: Int, templateType: Int
) = flow<ApiResult<PageEntity<SystemMsgEntity>>> {
    val res =
        api.getNotifyPageByTemplate(pageNo = pageNo, pageSize = pageSize,templateType)
    Logger.i("handResForResponse", "handResForResponse:${res.code}")
    if (res.code == 0) {
        val isList = PageEntity::class.isSubclassOf(List::class)
        // A successful response without data gets an empty list or an instance built only from optional parameters
        if (res.data == null) {
            if (!isList) {
                val constructor = PageEntity::class.constructors.firstOrNull { ctor ->
                    ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                }
                // A null result from a missing constructor passes through this cast as null.
                res.data = constructor?.callBy(emptyMap()) as PageEntity<SystemMsgEntity>?
            } else {
                res.data = Collections.EMPTY_LIST as PageEntity<SystemMsgEntity>
            }
        }
        // The emitted data can still be null when neither fallback produced a value.
        emit(ApiResult.Success(res.data))
    } else {
        emit(ApiResult.Error(res.code, res.msg))
    }
}
