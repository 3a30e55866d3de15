/*
 * Fetches one subject by its id and emits the result into the collecting flow as a single
 * ApiResult: Success with the body when the code is 0, and Error with the code and message
 * otherwise.
 */
package com.media.hvfp.mall.local.repo

import logging.Logger
import com.media.hvfp.mall.entity.SubjectEntity
import java.util.Collections
import kotlin.collections.emptyMap
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

suspend fun FlowCollector<ApiResult<SubjectEntity>>.emitSubjectDetails(
    repo: LocalRepo,
    subjectId: Int
) {
    val originData = repo.api.getSubject(subjectId)
    Logger.log("handResForResponse", "handResForResponse:${originData.code}")
    if (originData.code == 0) {
        // isList asks whether SubjectEntity itself extends List, which decides how a null body is
        // filled.
        val isList = SubjectEntity::class.isSubclassOf(List::class)
        // A missing body is replaced by an empty list or by an instance built without arguments
        if (originData.data == null) {
            if (!isList) {
                val constructor = SubjectEntity::class.constructors.firstOrNull { function ->
                    function.parameters.isEmpty() || function.parameters.all { it.isOptional }
                }
                // If no constructor is parameterless or all-optional, firstOrNull gives null and
                // the emitted Success carries null data.
                originData.data = constructor?.callBy(emptyMap())
            } else {
                originData.data = Collections.EMPTY_LIST as SubjectEntity
            }
        }
        emit(ApiResult.Success(originData.data))
    } else {
        emit(ApiResult.Error(originData.code, originData.msg))
    }
}
