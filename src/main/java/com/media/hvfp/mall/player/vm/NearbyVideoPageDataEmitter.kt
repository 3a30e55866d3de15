/*
 * Requests one page of nearby subjects of the given type around location and emits a single
 * ApiResult into the collecting flow once the request returns. It follows the same steps as
 * emitFollowVideoData, differing only in the API call and its extra location argument. The code is
 * logged before branching, so error responses are logged as well as successes.
 */
package com.media.hvfp.mall.player.vm

import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

/** 附近视频分页：处理方式与 [emitFollowVideoData] 相同。 */
private suspend fun FlowCollector<ApiResult<PageEntity<SubjectEntity>>>.emitNearbyVideoPageData(
    repo: VideoRepo,
    subjectType: Int,
    location: String,
    pageNo: Int,
    pageSize: Int
) {
    val httpResponse = repo
        .api
        .getNearbySubjectPage(subjectType, location, pageNo, pageSize)
    Logger.d(
        "handResForResponse",
        "handResForResponse:" + httpResponse.code,
    )
    // Only code 0 counts as success; any nonzero code, including a negative one, goes to the Error
    // branch with msg passed through unchanged.
    if (httpResponse.code == 0) {
        val isList = PageEntity::class.isSubclassOf(List::class)
        if (httpResponse.data == null) {
            if (!isList) {
                // 取第一个无需实参即可调用的构造函数
                val constructor = PageEntity::
                class.constructors
                    .firstOrNull { cons ->
                        cons.parameters.isEmpty() || cons.parameters.all { it.isOptional }
                    }
                @Suppress("UNCHECKED_CAST")
                httpResponse.data = constructor?.callBy(mapOf()) as PageEntity<SubjectEntity>?
            } else {
                @Suppress("UNCHECKED_CAST")
                httpResponse.data = listOf<Any>() as PageEntity<SubjectEntity>
            }
        }
        emit(ApiResult.Success(httpResponse.data))
    } else {
        emit(
            ApiResult.Error(
                httpResponse.code,
                httpResponse.msg,
            ),
        )
    }
}
