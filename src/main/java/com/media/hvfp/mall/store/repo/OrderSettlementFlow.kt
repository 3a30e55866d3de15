/*
 * Turns the settlement response into one ApiResult emission: code 0 gives Success, with a null
 * payload replaced by a default SettlementEntity when one can be built, and other codes give
 * Error.
 */
package com.media.hvfp.mall.store.repo

import com.media.hvfp.mall.entity.consumer.SettlementEntity
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult

//订单结算接口
@Suppress("UNCHECKED_CAST")
internal fun StoreRepo.getOrderSettlement(
    param: String
): Flow<ApiResult<SettlementEntity>> = flow {

	// param goes through toJsonBody before sending, and each collection sends a fresh request.
	val response = this@getOrderSettlement.api.settleOrder(toJsonBody(param))
	Logger.log("handResForResponse", "handResForResponse:" + response.code)

	if (response.code == 0) {
		val isList = SettlementEntity::class.isSubclassOf(List::class)
		// 成功但无数据时：列表类型给空列表，否则用全可选参数的构造函数创建实例
		if (response.data == null) {
			if (!isList) {
				val constructor = SettlementEntity::class.constructors.firstOrNull { ctor ->
					ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
				}
				// No cast is needed because callBy already returns SettlementEntity; when no
				// constructor qualifies, data stays null.
				response.data = constructor?.callBy(emptyMap())
			} else {
				response.data = Collections.EMPTY_LIST as SettlementEntity
			}
		}
		emit(ApiResult.Success(response.data))
	} else {
		emit(ApiResult.Error(response.code, response.msg))
	}


}
