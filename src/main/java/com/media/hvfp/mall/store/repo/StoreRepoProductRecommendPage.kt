/*
 * Builds a cold Flow that requests one page of recommended goods and emits a single ApiResult.
 * Success is emitted for code 0 and Error with the server's code and msg otherwise. The request
 * runs again each time the flow is collected.
 */
package com.media.hvfp.mall.store.repo

import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.reflect.full.isSubclassOf
import org.almenex.hvfp.base.net.ApiResult

internal fun StoreRepo.emitProductRecommendPage(
    pageNo: Int,
    pageSize: Int
): Flow<ApiResult<PageEntity<GoodsEntity>>> = flow {
    // The call runs inside the flow builder, so an exception it throws reaches the collector
    // instead of being turned into an Error.
    val response = api.getRecommendedGoodsList(pageNo, pageSize)
    Logger.d("handResForResponse", "handResForResponse:" + response.code)
    when (response.code) {
        0 -> {
            val isList = PageEntity::class.isSubclassOf(List::class)
            // A null body on success is replaced either by the first constructor callable with no
            // arguments or by an empty list. Only the first of these can still leave it null.
            if (response.data == null) {
                if (!isList) {
                    // 无数据时用无参或参数全可选的构造器创建实例
                    response.data = PageEntity::class.constructors.firstOrNull { constructor ->
                        constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                    }?.callBy(emptyMap()) as PageEntity<GoodsEntity>?
                } else {
                    response.data = emptyList<GoodsEntity>() as PageEntity<GoodsEntity>
                }
            }
            var data: PageEntity<GoodsEntity>? = response.data
            emit(ApiResult.Success(data))
        }
        else -> {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }
}
