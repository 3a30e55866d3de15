/*
 * Fetches the full subject category list from repo.api and emits one ApiResult, mapping response
 * code 0 to Success and any other code to Error with the server message.
 */
package com.media.hvfp.mall.local.repo

import com.media.hvfp.mall.entity.SubjectCategoryEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

internal suspend fun FlowCollector<ApiResult<List<SubjectCategoryEntity>>>.emitSubjectCategories(
    repo: LocalRepo
) {
    val httpResponse =  repo.api.getSubjectCategoryList()
    Logger.d("handResForResponse", "handResForResponse:${httpResponse.code}")
    if (httpResponse.code == 0) { //响应成功
        // Null data on success goes through the same default-instance step as the page fetchers;
        // when no usable constructor is found, the result is Success with null data.
        if (httpResponse.data == null) {
            // Not a list type: build a default instance via a constructor that needs no arguments
            if (!List::class.isSubclassOf(MutableList::class))
                httpResponse.setData(
                    List::class.constructors
                        .find { it.parameters.isEmpty() || it.parameters.all { param -> param.isOptional } }?.callBy(mapOf()) as List<SubjectCategoryEntity>?
                )
            else
                httpResponse.setData(listOf<Any>() as List<SubjectCategoryEntity>)
        }
        emit(ApiResult.Success(httpResponse.data))
    } else { //响应失败
        emit(ApiResult.Error(httpResponse.code, httpResponse.msg))
    }
}
