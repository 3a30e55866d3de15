package com.media.hvfp.mall.store.repo

import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

/**
 * Loads the recommended goods for a SPU and emits the result.
 * A successful response without data gets a default instance built from a constructor
 * whose parameters are all optional (or null if there is none).
 */
suspend inline fun FlowCollector<ApiResult<PageEntity<GoodsEntity>>>.storeRecommendGoodsFlow(
    repo: StoreRepo,
    pageNo: Int,
    pageSize: Int,
    spuId: Int
) {
    val response =
        repo.api.getRecommendedGoodsForSpu(pageNo,pageSize,spuId)
    Logger.log("handResForResponse", "handResForResponse:" + response.code)
    // Only code 0 counts as success. Any other code emits Error with the response's code and msg.
    if (response.code == 0) {
        val listReturnType = PageEntity::class.isSubclassOf(List::class);
        if (response.data == null) {
            if (!listReturnType) {
                // Only a constructor whose every parameter has a default qualifies, and callBy
                // with an empty map fills them all from defaults. Without such a constructor, data
                // stays null and Success still carries null.
                val cc = PageEntity::class.constructors.firstOrNull { c ->
                    c.parameters.all { p -> p.isOptional }
                }
                response.data = cc?.callBy(mapOf()) as PageEntity<GoodsEntity>?
            } else {
                response.data = listOf<GoodsEntity>() as PageEntity<GoodsEntity> //默认空集合
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
