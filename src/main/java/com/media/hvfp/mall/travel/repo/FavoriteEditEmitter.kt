/*
 * Serializes the favorite-edit params with gson into a JSON body, sends it, and emits one
 * ApiResult<Int?> on the caller's collector.
 */
package com.media.hvfp.mall.travel.repo

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

/**
 * [TravelHomeRepo.favoriteEdit] 的响应处理，在 flow 收集器内调用，
 * 所以保留 collector 作为显式参数：
 *  1. 以 JSON 请求体调用 editTravelFavorite；
 *  2. code 为 0 时发出成功结果，data 为 null 时尝试用可无参调用的构造器兜底；
 *  3. 失败把 code/msg 透出。
 */
internal suspend fun TravelHomeRepo.emitFavoriteEdit(
    collector: FlowCollector<ApiResult<Int?>>,
    params: Map<*, *>
) {
    val res = api.editTravelFavorite(toJsonBody(gson.toJson(params)))
    Logger.d("handResForResponse", "handResForResponse:${res.code}")
    if (res.code == 0) {
        // Int is not a List subtype, so isList is false and a null data goes to the constructor
        // search below.
        val isList = Int::class.isSubclassOf(List::class)
        if (res.data == null) {
            if (!isList) {
                // 取第一个无参数或参数全部可选的构造器
                val constructor = Int::class.constructors.firstOrNull { ctor ->
                    ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                }
                // If no constructor qualifies, the safe call yields null, so data stays null and
                // Success(null) is emitted.
                res.data = constructor?.callBy(emptyMap())
            } else {
                res.data = emptyList<Any>() as Int
            }
        }
        collector.emit(ApiResult.Success(res.data))
    } else {
        collector.emit(ApiResult.Error(res.code, res.msg))
    }
}
