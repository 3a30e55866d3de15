/*
 * Fetches one page of stamp subjects as a cold flow, so the request runs again each time it is
 * collected. Code zero emits one Success, after a null payload is replaced by a default page. Any
 * other code emits one Error with the server's code and message.
 */
package com.media.hvfp.mall.me.repo

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.flow
import logging.Logger as LogUtil
import org.almenex.hvfp.base.net.ApiResult

internal fun MySubjectRepo.getStampSubjectFlow(
    pageNo: Int,
    pageSize: Int
) = flow<ApiResult<PageEntity<SubjectEntity>>> {
    val response = apiService.getStampSubjectPage(pageNo,pageSize)
    LogUtil.log("handResForResponse", "handResForResponse:${response.code}")
    if (response.code == 0) {
        // This depends only on the PageEntity class, so every collection gets the same answer.
        val isList = PageEntity::class.isSubclassOf(List::class)
        if (response.data == null) {
            if (!isList) {
                // Fill a missing payload with an instance built from a constructor whose parameters all have defaults
                response.data = PageEntity::class.constructors.find {
                    // When no such constructor exists, find yields null and the payload stays
                    // null.
                    it.parameters.all { param -> param.isOptional }
                }?.callBy(emptyMap()) as PageEntity<SubjectEntity>?
            } else {
                response.data = Collections.EMPTY_LIST as PageEntity<SubjectEntity>
            }
        }
        emit(ApiResult.Success<PageEntity<SubjectEntity>>(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
