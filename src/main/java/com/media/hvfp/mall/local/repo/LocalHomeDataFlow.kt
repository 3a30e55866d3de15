/*
 * Fetches one page of subjects for a category from repo.api and emits exactly one ApiResult into
 * the collecting flow: Success when the response code is 0, otherwise Error carrying the code and
 * message. It must be called from inside a flow collector, and exceptions thrown by the API call
 * are not caught here.
 */
package com.media.hvfp.mall.local.repo

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

internal suspend fun FlowCollector<ApiResult<PageEntity<SubjectEntity>>>.emitLocalHomeData(
    repo: LocalRepo,
    pageNo: Int,
    pageSize: Int,
    categoryIds: Int
) {
    // The category id is sent as a string, so categoryIds 12 goes out as "12".
    val httpResponse = repo.api.getSubjectsByCategoryIds(pageNo, pageSize, categoryIds.toString())

    Logger.d("handResForResponse", "handResForResponse:${httpResponse.code}")
    if (httpResponse.code == 0) { //响应成功
        if (httpResponse.data == null) {
            // Not a list type: build a default instance via a constructor that needs no arguments
            if (!PageEntity::class.isSubclassOf(MutableList::class))
                httpResponse.setData(
                    PageEntity::class.constructors
                        .find { it.parameters.isEmpty() || it.parameters.all { param -> param.isOptional } }?.callBy(mapOf()) as PageEntity<SubjectEntity>?
                )
            else
                httpResponse.setData(listOf<Any>() as PageEntity<SubjectEntity>)
        }
        emit(ApiResult.Success(httpResponse.data))
    } else { //响应失败
        emit(ApiResult.Error(httpResponse.code, httpResponse.msg))
    }
}
