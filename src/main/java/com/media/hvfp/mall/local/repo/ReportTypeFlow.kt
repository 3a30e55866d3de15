/*
 * Fetches the dictionary entries of type "cms_report_type" through the api and pushes one result
 * into the caller's collector. A response code of 0 becomes a Success, and missing data is filled
 * in first. Any other code becomes an Error.
 */
package com.media.hvfp.mall.local.repo

import logging.Logger
import com.media.hvfp.mall.entity.DictEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

internal suspend fun LocalRepo.reportTypeFlow(collector: FlowCollector<ApiResult<List<DictEntity>?>>) {
    val apiRes = api.getDictDataByType(type = "cms_report_type")
    Logger.d("handResForResponse", "handResForResponse:" + apiRes.code)
    if (apiRes.code == 0) {
        // List counts as a subclass of itself, so isList is true and null data takes the
        // empty-list branch.
        val isList = List::class.isSubclassOf(List::class)
        if (apiRes.data == null) {
            if (!isList) {
                // Fill missing data with an instance built by a constructor that needs no arguments
                val constructor = List::class.constructors.firstOrNull { ctor ->
                    ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                }
                apiRes.data = constructor?.callBy(emptyMap()) as List<DictEntity>?
            } else {
                // The cast succeeds at runtime because generic types are erased, so collectors
                // receive an empty list rather than null.
                apiRes.data = emptyList<Any>() as List<DictEntity>
            }
        }
        collector.emit(ApiResult.Success(apiRes.data))
    } else {
        // A nonzero code is passed on with the server's code and message, and no exception is
        // raised here.
        collector.emit(ApiResult.Error(apiRes.code, apiRes.msg))
    }
}
