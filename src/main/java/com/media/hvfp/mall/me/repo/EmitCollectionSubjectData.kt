/*
 * Requests one page of bookmarked subjects by pageNo and pageSize and emits one ApiResult into the
 * collector. Code 0 gives Success with the page, any other code gives Error carrying the code and
 * message. On success a null page is first replaced, through reflection, with an instance built
 * from defaults.
 */
package com.media.hvfp.mall.me.repo

import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import java.util.Collections
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

internal suspend fun FlowCollector<ApiResult<PageEntity<SubjectEntity>>>.emitCollectionSubjectData(
    repo: MySubjectRepo,
    pageNo: Int,
    pageSize: Int
) {
    val response = repo.apiService.getBookmarkSubjectPage(pageNo, pageSize)
    Logger.log("handResForResponse", "handResForResponse:${response.code}")
    if (response.code == 0) {
        // Missing data falls back to an empty list or an instance built with default arguments
        if (response.data == null) {
            // This check runs through reflection on every null-payload call; the cast below is
            // taken only if PageEntity implements List.
            if (PageEntity::class.isSubclassOf(List::class)) {
                response.data = Collections.EMPTY_LIST as PageEntity<SubjectEntity>
            } else {
                response.data = PageEntity::class.constructors.firstOrNull {
                    it.parameters.all { p -> p.isOptional }
                }?.callBy(emptyMap()) as PageEntity<SubjectEntity>?
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        // Any non-zero code, positive or negative, counts as a failure.
        emit(ApiResult.Error(response.code, response.msg))
    }
}
