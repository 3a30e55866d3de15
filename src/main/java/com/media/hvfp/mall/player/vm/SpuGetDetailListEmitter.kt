/*
 * Loads the travel SPU detail for an id and emits a single ApiResult of SpuGetDetailEntity into
 * the collecting flow, following the same success, default and error steps as the page emitters.
 */
package com.media.hvfp.mall.player.vm

import logging.Logger
import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

/** 旅游 SPU 详情：处理方式与 [emitFollowVideoData] 相同。 */
private suspend fun FlowCollector<ApiResult<SpuGetDetailEntity>>.emitSpuGetDetailList(
    repo: VideoRepo,
    id: Int
) {
    val httpResponse = repo
        .api
        .getTravelSpuDetail(id, null, null)
    Logger.d(
        "handResForResponse",
        "handResForResponse:" + httpResponse.code,
    )
    if (httpResponse.code == 0) {
        val isList = SpuGetDetailEntity::class.isSubclassOf(List::class)
        if (httpResponse.data == null) {
            if (!isList) {
                // 取第一个无需实参即可调用的构造函数
                val constructor = SpuGetDetailEntity::
                class.constructors
                    .firstOrNull { cons ->
                        cons.parameters.isEmpty() || cons.parameters.all { it.isOptional }
                    }
                // No cast is needed here because the constructors of SpuGetDetailEntity::class
                // already return that type; a null constructor leaves data null, so Success may
                // carry null.
                httpResponse.data = constructor?.callBy(mapOf())
            } else {
                @Suppress("UNCHECKED_CAST")
                httpResponse.data = listOf<Any>() as SpuGetDetailEntity
            }
        }
        emit(ApiResult.Success(httpResponse.data))
    } else {
        emit(
            ApiResult.Error(
                httpResponse.code,
                httpResponse.msg,
            ),
        )
    }
}
