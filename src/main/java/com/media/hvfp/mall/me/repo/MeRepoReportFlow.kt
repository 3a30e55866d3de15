/*
 * Wraps the report-type dictionary request in a cold Flow that, on each collection, calls the API,
 * logs the response code and emits either a Success with the dictionary list or an Error with the
 * code and message.
 */
package com.media.hvfp.mall.me.repo

import com.media.hvfp.mall.entity.DictEntity
import java.util.Collections
import kotlin.reflect.KParameter
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult

fun MeRepo.report(): Flow<ApiResult<List<DictEntity>>> {
    return flow {
        val response = api.getDictDataByType("cms_report_type")
        Logger.log("handResForResponse", "handResForResponse:${response.code}")
        if (response.code == 0) {
            // A missing payload becomes an empty list for list types, else an instance from a no-argument constructor
            if (response.data == null) {
                // A class always counts as a subclass of itself, so this test is true and a
                // missing payload always becomes the empty list; the constructor branch below is
                // never reached.
                response.data = if (List::class.isSubclassOf(List::class)) {
                    Collections.EMPTY_LIST as List<DictEntity>
                } else {
                    List::class.constructors
                        .firstOrNull { it.parameters.isEmpty() || it.parameters.all(KParameter::isOptional) }
                        ?.callBy(emptyMap()) as List<DictEntity>?
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }
}
