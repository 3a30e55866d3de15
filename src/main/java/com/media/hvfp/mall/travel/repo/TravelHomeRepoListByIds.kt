/*
 * Asks repo.api for the categories matching the given ids and emits one ApiResult into the
 * collector: Success when the response code is 0, otherwise Error with the server code and
 * message. On success a null payload is first replaced in the response object itself.
 */
package com.media.hvfp.mall.travel.repo

import logging.Logger
import com.media.hvfp.mall.travel.entity.ListByIdsEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import java.util.Collections
import kotlin.reflect.full.isSubclassOf

internal suspend fun FlowCollector<ApiResult<List<ListByIdsEntity>>>.emitListByIds(repo: TravelHomeRepo,ids :Int) {
    val response = repo.api.getCategoriesByIds(ids)
    Logger.d("handResForResponse", "handResForResponse:" + response.code)
    if (response.code == 0) {
        // List is a subclass of itself, so isList is true and a null payload always takes the
        // EMPTY_LIST branch.
        val isList = List::class.isSubclassOf(List::class)
        // A missing payload becomes an empty list or an instance built without arguments
        if (response.data == null) {
            if (!isList) {
                val constructor = List::class.constructors.firstOrNull { ctor ->
                    ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                }
                response.data = constructor?.callBy(emptyMap()) as List<ListByIdsEntity>?
            } else {
                response.data = Collections.EMPTY_LIST as List<ListByIdsEntity>
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
