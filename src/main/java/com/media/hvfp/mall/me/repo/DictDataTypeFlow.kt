/*
 * Fetches the dictionary entries stored under the feedback-type key and emits a single ApiResult
 * per collection. The result is Success with the list when the code is 0, and Error with the code
 * and message otherwise; a null list is replaced before it is emitted.
 */
package com.media.hvfp.mall.me.repo

import com.media.hvfp.mall.entity.DictEntity
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult

/** 获取反馈类型字典 */
fun SettingRepo.dictDataType(): Flow<ApiResult<List<DictEntity>>>
= flow {
    val response = api.getDictDataByType("cms_feedback_type")
    Logger.d("handResForResponse", "handResForResponse:" + response.code)
    if (response.code == 0) {
        // List is a subclass of itself, so isList is always true: null data becomes the immutable
        // empty list from Collections, and the constructor lookup never runs.
        val isList = List::class.isSubclassOf(List::class)
        if (response.data == null) {
            if (!isList) {
                // 没有数据时用无参（或参数全部可选）的构造函数创建默认值
                response.data = List::class.constructors
                    .firstOrNull { it.parameters.isEmpty() || it.parameters.all { p -> p.isOptional } }
                    ?.callBy(emptyMap()) as List<DictEntity>?
            } else {
                response.data = Collections.EMPTY_LIST as List<DictEntity>
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
