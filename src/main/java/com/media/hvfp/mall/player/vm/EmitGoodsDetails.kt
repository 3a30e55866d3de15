/*
 * Fetches goods details for the ids string and emits one ApiResult: Success with the list on code
 * 0, otherwise Error with the code and message.
 */
package com.media.hvfp.mall.player.vm

import logging.Logger
import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity
import kotlinx.coroutines.flow.FlowCollector
import java.util.Collections
import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf
import org.almenex.hvfp.base.net.ApiResult

@Suppress("UNCHECKED_CAST")
suspend inline fun FlowCollector<ApiResult<List<GoodsDetailsEntity>>>.emitGoodsDetails(
    repo: VideoRepo,
    ids: String
) {
    val res = repo.api.getGoodsDetailsByIds(ids)
    Logger.i("handResForResponse", "handResForResponse:${res.code}")
    if (res.code == 0) {
        // List is always a subclass of itself, so isList is true and a null body always takes the
        // empty-list branch; the constructor branch never runs.
        val isList = List::class.isSubclassOf(List::class)
        // A missing body becomes an empty list, or an instance built from a constructor whose parameters are all optional
        if (res.data == null) {
            if (!isList) {
                res.data = (List::class as KClass<List<GoodsDetailsEntity>>).constructors
                    .firstOrNull { ctor -> ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional } }
                    ?.callBy(emptyMap())
            } else {
                // Collections.EMPTY_LIST is immutable, so callers get a non-null empty list they
                // must not modify.
                res.data = Collections.EMPTY_LIST as List<GoodsDetailsEntity>
            }
        }
        val result: ApiResult<List<GoodsDetailsEntity>> =
            ApiResult.Success(res.data)
        emit(result)
    } else {
        emit(ApiResult.Error(res.code, res.msg))
    }
}
