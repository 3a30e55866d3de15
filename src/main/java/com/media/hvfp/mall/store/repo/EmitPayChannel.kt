/*
 * Asks repo.api for the enabled pay channel codes of an app id and emits one ApiResult of string
 * codes into the calling collector. A code of 0 emits Success, and any other code emits Error
 * carrying code and msg. The code is logged first on both paths.
 */
package com.media.hvfp.mall.store.repo

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

/**
 * 发送支付通道配置响应。
 *
 * @param appId 应用标识.
 */
internal suspend fun
        FlowCollector<ApiResult<List<String>>>.emitPayChannel(repo: GroupBuyingRepo,
                                                              appId: Int) {
    val response = repo.api.getEnabledPayChannelCodes(appId)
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
                response.data = constructor?.callBy(emptyMap()) as List<String>?
            } else {
                // A successful reply without data is emitted as an empty code list, so collectors
                // need no null check for that case.
                response.data = emptyList()
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
