/*
 * Fetches one page of subjects in a collection, passing id, pageNo and pageSize straight to the
 * API, and emits one ApiResult. Code 0 becomes Success and any other code becomes Error with the
 * server's code and message.
 */
package com.media.hvfp.mall.player.vm

import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import java.util.Collections
import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf
import org.almenex.hvfp.base.net.ApiResult

@Suppress("UNCHECKED_CAST")
suspend inline fun FlowCollector<ApiResult<PageEntity<SubjectEntity>>>.emitAnthologyList(
    repo: VideoRepo,
    id: Int,
    pageNo: Int,
    pageSize: Int
) {
    val res = repo.api.getCollectionSubjectPage(id, pageNo, pageSize)
    Logger.i("handResForResponse", "handResForResponse:${res.code}")
    if (res.code == 0) {
        // Decided at run time by reflection, so the fallback for a null body depends on whether
        // PageEntity implements List.
        val isList = PageEntity::class.isSubclassOf(List::class)
        // A missing body becomes an empty list, or an instance built from a constructor whose parameters are all optional
        if (res.data == null) {
            if (!isList) {
                res.data = (PageEntity::class as KClass<PageEntity<SubjectEntity>>).constructors
                    .firstOrNull { ctor -> ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional } }
                    ?.callBy(emptyMap())
            } else {
                res.data = Collections.EMPTY_LIST as PageEntity<SubjectEntity>
            }
        }
        val result: ApiResult<PageEntity<SubjectEntity>> =
            ApiResult.Success(res.data)
        // Exactly one value is emitted per call: the collector sees either this Success or the
        // Error below, never both.
        emit(result)
    } else {
        emit(ApiResult.Error(res.code, res.msg))
    }
}
