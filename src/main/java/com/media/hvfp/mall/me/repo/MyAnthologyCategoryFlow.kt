/*
 * Fetches one page from getMyCollectionPage and exposes it as a cold Flow of ApiResult, so each
 * collection sends a new request and emits exactly one value. flowMyAnthologyCategory only wraps
 * the private emitter, which logs the response code, turns code 0 into Success and any other code
 * into Error, and fills in a null success payload first.
 */
package com.media.hvfp.mall.me.repo

import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import com.media.hvfp.mall.entity.PageEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import logging.Logger as LogUtil
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

fun MySubjectRepo.flowMyAnthologyCategory(
    pageNo: Int,
    pageSize: Int
) = flow<ApiResult<PageEntity<AnthologyCategoryEntity>>> {
    // The qualified receiver passes the repo into the emitter, whose own receiver is the flow
    // collector.
    emitMyAnthologyCategory(this@flowMyAnthologyCategory, pageNo, pageSize)
}


private suspend inline fun FlowCollector<ApiResult<PageEntity<AnthologyCategoryEntity>>>.emitMyAnthologyCategory(
    repo: MySubjectRepo,
    pageNo: Int,
    pageSize: Int
) {
    val response = repo.apiService.getMyCollectionPage(pageNo, pageSize)
    LogUtil.log("handResForResponse", "handResForResponse:${response.code}")
    if (response.code == 0) {
        val isListResponse = PageEntity::class.isSubclassOf(List::class)
        // A null payload on success is replaced so collectors get a default page; if no
        // zero-argument or all-optional constructor exists, firstOrNull yields null and Success
        // still carries null.
        if (response.data == null) {
            if (!isListResponse) {
                //要求传进来的泛型，必须含无参构造方法
                @Suppress("UNCHECKED_CAST")
                response.data = PageEntity::class.constructors
                    .firstOrNull { it.parameters.isEmpty() || it.parameters.all { parameter -> parameter.isOptional } }
                    ?.callBy(emptyMap()) as PageEntity<AnthologyCategoryEntity>?
            } else {
                //最终返回一个空列表
                @Suppress("UNCHECKED_CAST")
                response.data = emptyList<AnthologyCategoryEntity>() as PageEntity<AnthologyCategoryEntity>
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
