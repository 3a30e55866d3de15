/*
 * Fetches one page of the user's stamp records and emits the outcome to the flow. A response code
 * of 0 counts as success, and a null payload is filled in before the success is emitted; any other
 * code is emitted as an error.
 */
package com.media.hvfp.mall.msg.repo

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectMsgEntity
import java.util.Collections
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.full.isSubclassOf
import logging.Logger as LogUtils
import org.almenex.hvfp.base.net.ApiResult

suspend fun FlowCollector<ApiResult<PageEntity<SubjectMsgEntity>>>.stampCollectionMsg(
    repo: MsgRepo,
    pageNo: Int,
    pageSize: Int
) {
    val response = repo.api.getMyStampRecordPage(pageNo, pageSize)
    LogUtils.log("handResForResponse", "handResForResponse:${response.code}")
    if (response.code == 0) {
        val isList = PageEntity::class.isSubclassOf(List::class)
        // Missing data is replaced by an empty list or an instance built by a no-argument constructor
        if (response.data == null) {
            if (!isList) {
                // This takes the first constructor that needs no arguments, either because it has
                // none or because all are optional, so that callBy with an empty map uses every
                // default.
                val constructor = PageEntity::class.constructors.firstOrNull { ctor ->
                    ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                }
                @Suppress("UNCHECKED_CAST")
                response.data = constructor?.callBy(emptyMap()) as PageEntity<SubjectMsgEntity>?
            } else {
                @Suppress("UNCHECKED_CAST")
                response.data = Collections.EMPTY_LIST as PageEntity<SubjectMsgEntity>
            }
        }
        // If no such constructor exists, data is still null when the success is emitted.
        emit(ApiResult.Success(response.data))
    } else {
        // The server's code and message are passed on unchanged.
        emit(ApiResult.Error(response.code, response.msg))
    }
}
