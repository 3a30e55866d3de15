/*
 * Sends the settlement parameter string through toJsonBody to settleOrder, logs the response code,
 * and emits Success when the code is 0, otherwise Error carrying the code and message.
 */
package com.media.hvfp.mall.store.repo

import com.media.hvfp.mall.entity.consumer.SettlementEntity
import kotlinx.coroutines.flow.FlowCollector
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult

suspend fun GroupBuyingRepo.emitOrderSettlement(collector: FlowCollector<ApiResult<SettlementEntity>>, param:String) {
    val res =
        api.settleOrder(toJsonBody(param))
    Logger.log(
        "handResForResponse",
        "handResForResponse:" + res.code
    )
    if (res.code == 0) {
        val isList = SettlementEntity::class.isSubclassOf(List::class)

        //兼容null,null时，集合类型变为空集合，其他类型用无参或全默认参数的构造函数创建对象
        val realData = kotlin.run {
            // Null data is replaced by a default-constructed SettlementEntity, or by an empty list
            // if the type is a List, and the result is stored back on res.
            if (res.data == null) res.run {
                data = if (!isList) {
                    SettlementEntity::class.constructors.firstOrNull {
                        it.parameters.isEmpty() || it.parameters.all { p -> p.isOptional }
                    }?.callBy(emptyMap())
                } else {
                    Collections.EMPTY_LIST as SettlementEntity
                }
                data
            } else res.data
        }
        // realData can still be null here when SettlementEntity has no constructor callable
        // without arguments.
        collector.emit(ApiResult.Success(realData))
    } else {
        collector.emit(ApiResult.Error(res.code, res.msg))
    }
}
