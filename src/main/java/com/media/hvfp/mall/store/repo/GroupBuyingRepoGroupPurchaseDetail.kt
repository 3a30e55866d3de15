/*
 * Loads the group-purchase detail for a skuid, logs the response code, and emits Success when the
 * code is 0, otherwise Error carrying the code and message.
 */
package com.media.hvfp.mall.store.repo

import com.media.hvfp.mall.entity.consumer.GetDetailEntity
import kotlinx.coroutines.flow.FlowCollector
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult

suspend fun GroupBuyingRepo.emitGroupPurchaseDetail(collector: FlowCollector<ApiResult<GetDetailEntity>>, skuid:Int) {
    val res =
        api.getCombinationActivityDetail(skuid)
    Logger.log(
        "handResForResponse",
        "handResForResponse:" + res.code
    )
    if (res.code == 0) {
        // This picks the null fallback: a List type gets an empty list, and any other type gets a
        // fresh instance.
        val isList = GetDetailEntity::class.isSubclassOf(List::class)

        //兼容null,null时，集合类型变为空集合，其他类型用无参或全默认参数的构造函数创建对象
        val realData = kotlin.run {
            if (res.data == null) res.run {
                data = if (!isList) {
                    // Takes the first constructor needing no arguments (none, or all optional) and
                    // calls it with defaults; if none matches, data stays null and Success carries
                    // null.
                    GetDetailEntity::class.constructors.firstOrNull {
                        it.parameters.isEmpty() || it.parameters.all { p -> p.isOptional }
                    }?.callBy(emptyMap())
                } else {
                    Collections.EMPTY_LIST as GetDetailEntity
                }
                data
            } else res.data
        }
        collector.emit(ApiResult.Success(realData))
    } else {
        collector.emit(ApiResult.Error(res.code, res.msg))
    }
}
