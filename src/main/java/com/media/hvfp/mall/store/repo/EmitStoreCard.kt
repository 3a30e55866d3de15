/*
 * Asks repo.api for the combination activity list for the given count and emits one ApiResult of
 * store cards into the calling collector. A code of 0 yields Success, with null data turned into
 * an empty list, and any other code yields Error with the response code and message. Exceptions
 * from the api call are not caught here and propagate to the flow.
 */
package com.media.hvfp.mall.store.repo

import com.media.hvfp.mall.entity.consumer.StoreCardEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

/**
 * 发送门店卡片列表响应。
 *
 * @param count 数量
 */
internal suspend fun
        FlowCollector<ApiResult<List<StoreCardEntity>>>.emitStoreCard(repo: GroupBuyingRepo,
                                                                      count: Int) {
    val response = repo.api.getCombinationActivityList(count)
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
                response.data = constructor?.callBy(emptyMap()) as List<StoreCardEntity>?
            } else {
                response.data = emptyList()
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        // Non-zero codes are passed through unchanged, so callers can tell server errors apart by
        // their code.
        emit(ApiResult.Error(response.code, response.msg))
    }
}
