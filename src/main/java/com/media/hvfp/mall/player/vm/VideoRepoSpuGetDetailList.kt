/*
 * Fetches travel SPU detail for an id and coordinates, then emits one ApiResult into the
 * collecting flow: Success for response code 0, otherwise Error carrying the code and message.
 */
package com.media.hvfp.mall.player.vm

import logging.Logger
import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf

internal suspend fun FlowCollector<ApiResult<SpuGetDetailEntity>>.emitSpuGetDetailList(
    repo: VideoRepo, id: Int, lat: String, lng: String
) {
    val resApi = repo.api.getTravelSpuDetail(id, lat, lng)
    Logger.log("handResForResponse", "handResForResponse:${resApi.code}")
    when (resApi.code) {
        0 -> {
            // Returns an empty list for List types. Otherwise it calls the first constructor whose
            // parameters are all optional, passing no arguments, and yields null if no such
            // constructor exists.
            fun <T> getEmptyData(clazz: KClass<*>): T? {
                // 判断是否是List
                if (clazz.isSubclassOf(List::class)) {
                    return emptyList<Any>() as T
                }
                // 获取构造函数
                val constructor = clazz.constructors.firstOrNull { it.parameters.all { param -> param.isOptional } }
                // 尝试实例化
                return constructor?.callBy(emptyMap()) as T
            }
            // On success a null payload is replaced with a default-built entity where possible, so
            // collectors get an empty object rather than null.
            if (resApi.getData() == null) {
                resApi.setData(getEmptyData<SpuGetDetailEntity?>(SpuGetDetailEntity::class))
            }
            val data: SpuGetDetailEntity? = resApi.getData()
            emit(ApiResult.Success(data))
        }

        else -> {
            emit(ApiResult.Error(resApi.code, resApi.msg))
        }
    }
}
