/*
 * Builds a cold Flow that fetches up to count store cards through getCombinationActivityList and
 * emits one ApiResult: Success with the list for code 0, otherwise Error with the code and msg. A
 * null list on success is filled in before Success is emitted.
 */
package com.media.hvfp.mall.store.repo

import logging.Logger
import com.media.hvfp.mall.entity.consumer.StoreCardEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.reflect.full.isSubclassOf
import org.almenex.hvfp.base.net.ApiResult

internal fun StoreRepo.emitStoreCard(
    count: Int,
): Flow<ApiResult<List<StoreCardEntity>>> = flow {
    val response = api.getCombinationActivityList(count)
    Logger.d("handResForResponse", "handResForResponse:" + response.code)
    when (response.code) {
        0 -> {
            val isList = List::class.isSubclassOf(List::class)
            if (response.data == null) {
                if (!isList) {
                    // 无数据时用无参或参数全可选的构造器创建实例
                    response.data = List::class.constructors.firstOrNull { constructor ->
                        constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                    }?.callBy(emptyMap()) as List<StoreCardEntity>?
                } else {
                    // On success a null body becomes an empty list here, so collectors receive an
                    // empty list rather than null.
                    response.data = emptyList<StoreCardEntity>()
                }
            }
            var data: List<StoreCardEntity>? = response.data
            emit(ApiResult.Success(data))
        }
        else -> {
            // Any nonzero code, negative ones included, ends up here, and the body is then
            // ignored.
            emit(ApiResult.Error(response.code, response.msg))
        }
    }
}
