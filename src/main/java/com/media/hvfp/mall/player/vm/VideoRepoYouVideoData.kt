/*
 * Requests one page of recommended subjects, filtered by subject type and recommend flag and paged
 * by pageNo and pageSize. It emits a single ApiResult: Success wrapping the page when the code is
 * 0, or Error with the code and message otherwise.
 */
package com.media.hvfp.mall.player.vm

import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf

internal suspend fun FlowCollector<ApiResult<PageEntity<SubjectEntity>>>.emitYouVideoData(
    repo: VideoRepo, subjectType: Int, recommend: Int, pageNo: Int, pageSize: Int
) {
    val resApi = repo.api.getRecommendedSubjectPage(subjectType, recommend, pageNo, pageSize)
    Logger.log("handResForResponse", "handResForResponse:${resApi.code}")
    when (resApi.code) {
        0 -> {
            // Uses the same reflection fallback as the other detail loaders. An empty list is
            // returned only for List types, so a PageEntity is built through its
            // no-argument-capable constructor, if it has one.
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
            if (resApi.getData() == null) {
                // The raw PageEntity class is passed because generic type arguments are erased at
                // runtime. A page built this way carries no SubjectEntity items.
                resApi.setData(getEmptyData<PageEntity<SubjectEntity>?>(PageEntity::class))
            }
            val data: PageEntity<SubjectEntity>? = resApi.getData<PageEntity<SubjectEntity>?>()
            emit(ApiResult.Success(data))
        }

        else -> {
            // Any code other than 0 ends here without touching the payload.
            emit(ApiResult.Error(resApi.code, resApi.msg))
        }
    }
}
