/*
 * Requests the dictionary entries of type cms_report_type from the repository API and emits one
 * ApiResult: Success when the response code is 0, or Error with the code and message otherwise.
 */
package com.media.hvfp.mall.player.vm

import logging.Logger
import com.media.hvfp.mall.entity.DictEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf
import java.util.Collections

suspend fun FlowCollector<ApiResult<List<DictEntity>>>.reportTypes(repo: VideoRepo) {
    val type = "cms_report_type"
    val response = repo.api.getDictDataByType(type)
    Logger.log("handResForResponse","handResForResponse:${response.code}")
    // Only code 0 counts as success; any other code is emitted as an Error rather than thrown.
    if (response.code == 0){
        // Missing data falls back to an empty list, or to an instance built by a no-argument constructor
        if (response.data == null) {
            // A class counts as a subclass of itself, so null data becomes the shared empty list.
            if (List::class.isSubclassOf(List::class)) {
                response.data = Collections.EMPTY_LIST as List<DictEntity>
            } else {
                response.data = List::class.constructors.firstOrNull {
                    it.parameters.isEmpty() || it.parameters.all { param -> param.isOptional }
                }?.callBy(emptyMap()) as List<DictEntity>?
            }
        }
        emit(ApiResult.Success(response.data))
    }else{
        emit(ApiResult.Error(response.code,response.msg))
    }
}
