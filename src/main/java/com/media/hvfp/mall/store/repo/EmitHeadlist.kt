/*
 * Asks repo.api for the combination head list of the given status and emits one ApiResult into the
 * collector that runs this function. A code of 0 becomes Success, with a null list replaced by an
 * empty one before emitting. Any other code becomes Error carrying the server's code and message.
 */
package com.media.hvfp.mall.store.repo

import com.media.hvfp.mall.entity.consumer.GetheadlistEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

/**
 * 发送拼团列表响应。
 *
 * @param status 状态.
 */
internal suspend fun
        FlowCollector<ApiResult<List<GetheadlistEntity>>>.emitHeadlist(repo: GroupBuyingRepo,
                                                                       status: Int) {
    val response = repo.api.getCombinationHeadList(status)
    Logger.log("handResForResponse", "handResForResponse:" + response.code)
    if (response.code == 0) {
        val isList = List::class.isSubclassOf(List::class)
        if (response.data == null) {
            if (!isList) {
                // 无数据时用参数全部可选的构造函数创建默认值
                val constructor = List::class.constructors.firstOrNull { ctor ->
                    ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                }
                @Suppress("UNCHECKED_CAST")
                response.data = constructor?.callBy(emptyMap()) as List<GetheadlistEntity>?
            } else {
                // Because isList is true here, a success with no data reaches the collector as an
                // empty list rather than null.
                response.data = emptyList()
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
