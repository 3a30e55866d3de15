/*
 * Wraps getMyStampCollectionPage in a cold Flow that emits a single ApiResult per collection,
 * built the same way as the other page flows on MySubjectRepo. The public builder delegates to a
 * private inline emitter, which runs the request, logs the code, and turns code 0 into Success and
 * anything else into Error.
 */
package com.media.hvfp.mall.me.repo

import com.media.hvfp.mall.entity.CollectionAnthologyCategoryEntity
import com.media.hvfp.mall.entity.PageEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import logging.Logger as LogUtil
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

fun MySubjectRepo.flowMyCollectionAnthologyCategory(
    pageNo: Int,
    pageSize: Int
) = flow<ApiResult<PageEntity<CollectionAnthologyCategoryEntity>>> {
    emitMyCollectionAnthologyCategory(this@flowMyCollectionAnthologyCategory, pageNo, pageSize)
}


private suspend inline fun FlowCollector<ApiResult<PageEntity<CollectionAnthologyCategoryEntity>>>.emitMyCollectionAnthologyCategory(
    repo: MySubjectRepo,
    pageNo: Int,
    pageSize: Int
) {
    val response = repo.apiService.getMyStampCollectionPage(pageNo, pageSize)
    // Logging happens before the code check, so both success and failure responses are recorded
    // under the same tag.
    LogUtil.log("handResForResponse", "handResForResponse:${response.code}")
    if (response.code == 0) {
        val isListResponse = PageEntity::class.isSubclassOf(List::class)
        if (response.data == null) {
            // callBy(emptyMap()) can only call a constructor that has no parameters or whose
            // parameters all have defaults, which is why the constructors are filtered this way.
            if (!isListResponse) {
                //要求传进来的泛型，必须含无参构造方法
                @Suppress("UNCHECKED_CAST")
                response.data = PageEntity::class.constructors
                    .firstOrNull { it.parameters.isEmpty() || it.parameters.all { parameter -> parameter.isOptional } }
                    ?.callBy(emptyMap()) as PageEntity<CollectionAnthologyCategoryEntity>?
            } else {
                //最终返回一个空列表
                @Suppress("UNCHECKED_CAST")
                response.data = emptyList<CollectionAnthologyCategoryEntity>() as PageEntity<CollectionAnthologyCategoryEntity>
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
