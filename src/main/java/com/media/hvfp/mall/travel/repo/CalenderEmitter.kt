/*
 * Turns one calendar response for a spuId into exactly one emission on the caller's flow
 * collector. That emission is either a Success carrying the list or an Error carrying the server
 * code and message.
 */
package com.media.hvfp.mall.travel.repo

import com.media.hvfp.mall.travel.entity.CalenderEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

/**
 * [TravelHomeRepo.getCalender] 的响应处理，在 flow 收集器内调用，
 * 所以保留 collector 作为显式参数：
 *  1. 以 `spuId` 调用 getCalendar；
 *  2. code 为 0 时发出成功结果，data 为 null 时兜底为空列表；
 *  3. 失败把 code/msg 透出。
 */
internal suspend fun TravelHomeRepo.emitCalender(
    collector: FlowCollector<ApiResult<List<CalenderEntity>?>>,
    spuId: Int
) {
    val res = api.getCalendar(spuId)
    Logger.d("handResForResponse", "handResForResponse:${res.code}")
    if (res.code == 0) {
        // List counts as a subclass of itself, so isList is true and the reflective constructor
        // branch below is skipped.
        val isList = List::class.isSubclassOf(List::class)
        if (res.data == null) {
            if (!isList) {
                // 取第一个无参数或参数全部可选的构造器
                val constructor = List::class.constructors.firstOrNull { ctor ->
                    ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                }
                res.data = constructor?.callBy(emptyMap()) as List<CalenderEntity>?
            } else {
                res.data = emptyList()
            }
        }
        // When data was null it has just been set to an empty list, so collectors see an empty
        // list rather than null here.
        collector.emit(ApiResult.Success(res.data))
    } else {
        collector.emit(ApiResult.Error(res.code, res.msg))
    }
}
