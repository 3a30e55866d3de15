/*
 * Fetches the enabled payment channel codes for an app id and emits one ApiResult: Success for
 * code 0, Error with the response code and message otherwise.
 */
package com.media.hvfp.mall.store.repo

import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult

//可用支付渠道接口
@Suppress("UNCHECKED_CAST")
internal fun StoreRepo.getPayChannel(
    appId: Int
): Flow<ApiResult<List<String>>> = flow {

	val response = this@getPayChannel.api.getEnabledPayChannelCodes(appId)
	Logger.log("handResForResponse", "handResForResponse:" + response.code)

	if (response.code == 0) {
		val isList = List::class.isSubclassOf(List::class)
		// 成功但无数据时：列表类型给空列表，否则用全可选参数的构造函数创建实例
		if (response.data == null) {
			if (!isList) {
				val constructor = List::class.constructors.firstOrNull { ctor ->
					ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
				}
				response.data = constructor?.callBy(emptyMap()) as List<String>?
			} else {
				// Because List counts as a subclass of itself, a null payload on success becomes
				// an empty list, so collectors never receive Success(null) from this flow.
				response.data = Collections.EMPTY_LIST as List<String>
			}
		}
		emit(ApiResult.Success(response.data))
	} else {
		emit(ApiResult.Error(response.code, response.msg))
	}


}
