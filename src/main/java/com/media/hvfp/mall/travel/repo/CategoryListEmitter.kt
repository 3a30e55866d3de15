/*
 * Fetches the category list with both filter arguments null and forwards the outcome as one
 * ApiResult on the given collector, with the same null handling as the calendar emitter.
 */
package com.media.hvfp.mall.travel.repo

import com.media.hvfp.mall.travel.entity.CategoryListEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

/**
 * [TravelHomeRepo.getCategoryList] 的响应处理，在 flow 收集器内调用，
 * 所以保留 collector 作为显式参数：
 * 调用 getSpuCategoryList，data 为 null 时兜底为空列表，失败把 code/msg 透出。
 */
internal suspend fun TravelHomeRepo.emitCategoryList(
    collector: FlowCollector<ApiResult<List<CategoryListEntity>?>>
) {
    val res = api.getSpuCategoryList(null, null)
    Logger.d("handResForResponse", "handResForResponse:${res.code}")
    if (res.code == 0) {
        // List is checked against itself, so the result is always true and a missing payload is
        // replaced by emptyList().
        val isList = List::class.isSubclassOf(List::class)
        if (res.data == null) {
            if (!isList) {
                // 取第一个无参数或参数全部可选的构造器
                val constructor = List::class.constructors.firstOrNull { ctor ->
                    ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                }
                res.data = constructor?.callBy(emptyMap()) as List<CategoryListEntity>?
            } else {
                res.data = emptyList()
            }
        }
        collector.emit(ApiResult.Success(res.data))
    } else {
        // Any nonzero code, including a negative one, takes this path, and the response data is
        // not passed on.
        collector.emit(ApiResult.Error(res.code, res.msg))
    }
}
