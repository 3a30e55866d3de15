/*
 * Loads one subject by id and emits a single ApiResult: Success with the subject when the code is
 * 0, Error with the server code and message for any other code.
 */
package com.media.hvfp.mall.player.vm

import logging.Logger
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf

internal suspend fun FlowCollector<ApiResult<SubjectEntity>>.emitSubjectDetails(repo: VideoRepo, subjectId: Int) {
    val resApi = repo.api.getSubject(subjectId)
    Logger.log("handResForResponse", "handResForResponse:${resApi.code}")
    when (resApi.code) {
        0 -> {
            // Builds a placeholder value by reflection: an empty list for List subclasses, or an
            // instance from an all-optional constructor. Without such a constructor the result is
            // null.
            fun <T> getEmptyData(clazz: KClass<*>): T? {
                // 判断是否是List
                if (clazz.isSubclassOf(List::class)) {
                    return emptyList<Any>() as T
                }
                // 获取构造函数
                val constructor = clazz.constructors.firstOrNull { it.parameters.all { param -> param.isOptional } }
                // 尝试实例化
                return constructor?.callBy(emptyMap()) as T
            }
            // If SubjectEntity has no all-defaults constructor, the data stays null and Success
            // carries null.
            if (resApi.getData() == null) {
                resApi.setData(getEmptyData<SubjectEntity?>(SubjectEntity::class))
            }
            val data: SubjectEntity? = resApi.getData()
            emit(ApiResult.Success(data))
        }

        else -> {
            // Nothing is emitted besides this Error, so collectors must handle both result kinds.
            emit(ApiResult.Error(resApi.code, resApi.msg))
        }
    }
}
