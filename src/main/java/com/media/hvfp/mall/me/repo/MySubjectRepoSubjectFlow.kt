/*
 * Fetches one page of subjects not yet collected as a cold flow, so each collection repeats the
 * request. Code zero emits one Success, with a null payload first replaced by a default page. Any
 * other code emits one Error holding the server's code and message.
 */
package com.media.hvfp.mall.me.repo

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.flow
import logging.Logger as LogUtil
import org.almenex.hvfp.base.net.ApiResult

internal fun MySubjectRepo.getSubjectFlow(
    pageNo: Int,
    pageSize: Int
) = flow<ApiResult<PageEntity<SubjectEntity>>> {
    // pageNo and pageSize reach the service unchanged, with no range check here.
    val response = apiService.getNotCollectedSubjectPage(pageNo,pageSize)
    LogUtil.log("handResForResponse", "handResForResponse:${response.code}")
    if (response.code == 0) {
        val isList = PageEntity::class.isSubclassOf(List::class)
        if (response.data == null) {
            if (!isList) {
                // Fill a missing payload with an instance built from a constructor whose parameters all have defaults
                response.data = PageEntity::class.constructors.find {
                    // With no constructor whose parameters are all optional, find yields null and
                    // Success carries null.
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
