/*
 * Requests one page of followed subjects of the given type and emits a single ApiResult into the
 * collecting flow once the request returns. Code 0 yields Success, and any other code yields Error
 * with the server's code and message. When the success data is null, the response's data is
 * replaced in place with a default built by reflection before emitting.
 */
package com.media.hvfp.mall.player.vm

import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

/**
 * 关注视频分页：请求接口，`code == 0` 时发出数据（为空时补默认值），否则发出错误码与消息。
 */
private suspend fun FlowCollector<ApiResult<PageEntity<SubjectEntity>>>.emitFollowVideoData(
    repo: VideoRepo,
    subjectType: Int,
    pageNo: Int,
    pageSize: Int
) {
    val httpResponse = repo
        .api
        .getFollowSubjectPageByType(subjectType, pageNo, pageSize)
    Logger.d(
        "handResForResponse",
        "handResForResponse:" + httpResponse.code,
    )
    if (httpResponse.code == 0) {
        // isList depends only on the class, not on the response, so every call takes the same
        // branch.
        val isList = PageEntity::class.isSubclassOf(List::class)
        if (httpResponse.data == null) {
            if (!isList) {
                // 取第一个无需实参即可调用的构造函数
                val constructor = PageEntity::
                class.constructors
                    .firstOrNull { cons ->
                        cons.parameters.isEmpty() || cons.parameters.all { it.isOptional }
                    }
                // callBy with an empty map fills each optional parameter from its default; if no
                // constructor qualifies, constructor is null, data stays null and Success carries
                // null.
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
