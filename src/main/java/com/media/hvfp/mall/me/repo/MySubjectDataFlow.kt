/*
 * Exposes getMySubjectPageAllTypes as a cold Flow yielding one ApiResult of a SubjectEntity page
 * for the given pageNo and pageSize. The builder hands the repo to a private inline emitter that
 * performs the request, logs its code, and emits either Success with the payload or Error with the
 * server's code and msg.
 */
package com.media.hvfp.mall.me.repo

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import logging.Logger as LogUtil
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

fun MySubjectRepo.flowMySubjectData(
    pageNo: Int,
    pageSize: Int
) = flow<ApiResult<PageEntity<SubjectEntity>>> {
    emitMySubjectData(this@flowMySubjectData, pageNo, pageSize)
}


private suspend inline fun FlowCollector<ApiResult<PageEntity<SubjectEntity>>>.emitMySubjectData(
    repo: MySubjectRepo,
    pageNo: Int,
    pageSize: Int
) {
    val response = repo.apiService.getMySubjectPageAllTypes(pageNo, pageSize)
    LogUtil.log("handResForResponse", "handResForResponse:${response.code}")
    if (response.code == 0) {
        // isListResponse depends only on the class PageEntity and not on the response, so every
        // call takes the same branch.
        val isListResponse = PageEntity::class.isSubclassOf(List::class)
        if (response.data == null) {
            if (!isListResponse) {
                //要求传进来的泛型，必须含无参构造方法
                @Suppress("UNCHECKED_CAST")
                response.data = PageEntity::class.constructors
                    .firstOrNull { it.parameters.isEmpty() || it.parameters.all { parameter -> parameter.isOptional } }
                    ?.callBy(emptyMap()) as PageEntity<SubjectEntity>?
            } else {
                //最终返回一个空列表
                @Suppress("UNCHECKED_CAST")
                response.data = emptyList<SubjectEntity>() as PageEntity<SubjectEntity>
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        // Any nonzero code, including a negative one, takes this path, and the payload is not
        // read.
        emit(ApiResult.Error(response.code, response.msg))
    }
}
